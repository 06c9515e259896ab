package SoldeNia;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/** CondorJob
    Module used by the submission program to generate multiple Condor job
    submission scripts.  Just pass the name of the main java class, a list
    of jar files that will be used by the program, and a list of other
    input needed.
*/

public class CondorJob
{
    private String classToRun;
    private String[] jarFiles;
    private String[] inputFiles;
    
    private int jobTotal;
    private String jobFilePrefix;

    /** Constructor.
        Just takes a few arguments that are commonly used to prime the 
        internal data of the module.
        @param className The java class to run
        @param jars An array of files that will be used to generate a
        classpath for the java application.
        @param files An array of files that the application will need.
    */
    public CondorJob(String className, String[] jars, String[] files)
    {
	// initialize the fields
	jobTotal=0;
	jobFilePrefix="job";

	// set the class to run
	classToRun = className;

	// copy the arrays over to new ones we can manipulate at will
	if (jars != null)
	{
	    // Copying means later changes to the caller's array do not change the submit files.
	    jarFiles = new String[jars.length];
	    System.arraycopy(jars, 0, jarFiles, 0, jars.length);
	}
	else
	    jarFiles = null;

	if (files != null)
	{
	    inputFiles = new String[files.length];
	    System.arraycopy(files, 0, inputFiles, 0, files.length);
	}
	else
	    inputFiles = null;
    }

	/** Add a new job to be submitted to the condor queue.
	    This function increments a counter and creates a new submission
	    file.  The submission file will have the same name as in the 
	    prefix.# where # is the cardinal number of the counter as
	    an integer.  Essentially, condor jobs are labeled beginning with
	    1.

	    @param arguments A String array of args for the java program.
	*/

	public void addJob(String[] arguments)
	{
	    // Pre-increment, so the first job is numbered 1 and written to prefix.1 (e.g. job.1,
	    // job.2, ...).
	    ++jobTotal;
	    // A direct call to makeSubmitFile does not advance the counter, so a later addJob with the
	    // same number overwrites that file.
	    makeSubmitFile(jobTotal,arguments);
	}
	
	/** Change the filename prefix. The default filename prefix is "job."
	*/
	public void setFilePrefix(String prefix)
	{
		// Only files written after this call use the new prefix. The log paths use only the job
		// number, so jobs under different prefixes with equal numbers share log files.
		jobFilePrefix = prefix;
	}

    /** Generates job submission file that will run a java program consisting
	of associated jar files.

	@param jobNum The number of the job being submitted
	@param args A String array containing the arguments to the
		    program being run.
    */
    
    public void makeSubmitFile(int jobNum, String[] args)
    {
	try
	{
	    // open the file to print to
	    FileOutputStream fout = new FileOutputStream(jobFilePrefix+"."+jobNum);
	    // PrintStream does not throw IOException on write, so the catch sees only open and close
	    // failures.
	    PrintStream pout = new PrintStream(fout);
	    
	    pout.println("Universe                = java");
	    pout.println("Executable              = " + classToRun + ".class");
	    
	    // print command-line arguments
	    pout.print("Arguments                 = " + classToRun);
	    // A null args array throws NullPointerException. An empty array leaves only the class
	    // name.
	    for (int i = 0; i < args.length; i++)
		pout.print(" " + args[i]);
	    pout.println();
	    
	    // where to print the output
	    pout.println("Error                   = logs/error." + jobNum);
	    pout.println("Output                  = logs/output." + jobNum);
	    pout.println("Log                     = logs/log." + jobNum);
	    
	    pout.println("should_transfer_files   = YES");
	    pout.println("when_to_transfer_output = ON_EXIT");
	    // list of input files to transfer
	    if (inputFiles != null)
	    {
		// When inputFiles is null this line is omitted. When it is empty the key is written with
		// no files.
		pout.print("transfer_input_files  =");
		for (int i = 0; i < inputFiles.length; i++)
		    pout.print(" " + inputFiles[i]);
		pout.println();
	    }
	    // list of library jar files needed for this program
	    if(jarFiles != null)
	    {
		pout.print("jar_files             =");
		for (int i = 0; i < jarFiles.length; i++)
		    pout.print(" " + jarFiles[i]);
		pout.println();
	    }
	    pout.println("requirements            = (JavaVersion==\"1.5.0_06\") && (IsDedicated==TRUE) && (IsInstructional==FALSE) && (RebootedDaily==FALSE) && (IsComputeCluster==TRUE)");

	    // queue it up
	    pout.println("Queue");

	    // cleanup
	    fout.close();
	}
	catch(IOException e)
	{
	    System.err.println("Unable to write to file");
	    System.out.println(e.getCause());
	    // Exiting stops the JVM, so no later jobs are written.
	    System.exit(-1);
	}
    }
}
