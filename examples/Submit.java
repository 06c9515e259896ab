import SoldeNia.CondorJob;

/** Submit
    Example submission program: writes one HTCondor submit file for each
    command-line argument, that argument being the job's only argument.
*/
public class Submit
{
    public static void main(String[] args)
    {
	CondorJob condor = new CondorJob("Simulate",
	    new String[] {"simulate.jar"}, new String[] {"params.txt"});
	condor.setFilePrefix("simulate");
	// Each argument becomes one job, written as simulate.1, simulate.2 and so on in argument
	// order.
	for (int i = 0; i < args.length; i++)
	    condor.addJob(new String[] {args[i]});
    }
}
