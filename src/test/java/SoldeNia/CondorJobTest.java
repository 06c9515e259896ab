/*
 * Checks that CondorJob writes one submit file per addJob call inside a temporary folder, named by
 * the prefix, a dot and a job number counting from 1. The read helper loads such a file. The tests
 * match whole lines, padding included, and check that null jar and input lists drop their lines.
 */
package SoldeNia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CondorJobTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Rebuilds the expected file name, so prefix ".../sim" and job 2 give ".../sim.2".
     */
    private List<String> read(String prefix, int jobNum) throws IOException
    {
	return Files.readAllLines(new File(prefix + "." + jobNum).toPath());
    }

    @Test
    public void addJobWritesOneNumberedFileEachJob() throws IOException
    {
	String prefix = new File(folder.getRoot(), "sim").getPath();
	CondorJob condor = new CondorJob("Simulate",
	    new String[] {"a.jar", "b.jar"}, new String[] {"params.txt"});
	condor.setFilePrefix(prefix);
	condor.addJob(new String[] {"7", "x"});
	condor.addJob(new String[] {"42"});

	List<String> first = read(prefix, 1);
	// Executable is the class name plus ".class". Arguments repeats the class name, then each job
	// argument in order, separated by spaces.
	assertTrue(first.contains("Executable              = Simulate.class"));
	assertTrue(first.contains("Arguments                 = Simulate 7 x"));
	// Log and output names carry the job number, so job 2 uses logs/output.2.
	assertTrue(first.contains("Log                     = logs/log.1"));
	assertTrue(first.contains("transfer_input_files  = params.txt"));
	assertTrue(first.contains("jar_files             = a.jar b.jar"));

	List<String> second = read(prefix, 2);
	assertTrue(second.contains("Arguments                 = Simulate 42"));
	assertTrue(second.contains("Output                  = logs/output.2"));
    }

    @Test
    public void nullListsLeaveTheirLinesOut() throws IOException
    {
	String prefix = new File(folder.getRoot(), "job").getPath();
	CondorJob condor = new CondorJob("Simulate", null, null);
	condor.setFilePrefix(prefix);
	// An empty argument array still produces file 1, which the loop then reads.
	condor.addJob(new String[0]);

	for (String line : read(prefix, 1))
	{
	    assertFalse(line.startsWith("transfer_input_files"));
	    assertFalse(line.startsWith("jar_files"));
	}
    }
}
