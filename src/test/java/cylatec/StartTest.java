package cylatec;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class StartTest
{

	/** S1: the host constructs Main, fills its instance and proxy, and runs the lifecycle, which writes the config file. */
	@Test
	public void s1_hostRunsTheLifecycle() throws Exception
	{
		TestGame.server();
		assertNotNull(Main.instance);
		assertEquals(CommonProxy.class, Main.proxy.getClass());
		// Same run folder TestGame passes to the server, so the file exists once the server has
		// started.
		File file = new File("target/test-run/config/mc3.cfg");
		assertTrue(file.isFile());
		assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("powerBeam"));
		assertEquals(20, CommonProxy.aetherdim);
	}

}
