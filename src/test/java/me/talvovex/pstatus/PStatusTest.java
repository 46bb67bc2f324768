/*
 * Feeds lines of the form sender /command args to Server.main on stdin and compares everything
 * printed; one test checks that a status set in one run is read back by a fresh run from the
 * database file, the other checks console refusal and the echo when a command returns false.
 */
package me.talvovex.pstatus;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class PStatusTest {
	private static String run(String lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void statusIsSetUpdatedAndShownAcrossARestart() throws Exception {
		// Starting with no database file means carol has no status, so her line ends right after
		// the white colour code.
		new File("plugins/pStatus/status.db").delete();
		String updated = "\u00A7aYour status has been updated successfully.\n";
		assertEquals("[bob] \u00A7acarol[STATUS]:\u00A7f\n[alice] " + updated, run("bob /status carol\nalice /sstatus hello world\n"));
		assertEquals("[alice] " + updated + "[bob] \u00A7aalice[STATUS]:\u00A7f bye now\n",
				run("alice /sstatus bye now\nbob /status alice\n"));
	}

	@Test
	public void commandsCheckTheirSender() throws Exception {
		String refused = "This command must be executed by a player.\n";
		assertEquals(refused + refused + "[bob] /status\n", run("console /sstatus hi\nconsole /status bob\nbob /status\n"));
	}
}
