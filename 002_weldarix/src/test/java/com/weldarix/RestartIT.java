package com.weldarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Job 15, as a process: Restart.exe runs Mouse.exe in its folder and ends a second later. */
class RestartIT {

	@Test
	void runsMouseExeThereAndEnds() throws Exception {
		// a space in the path must not split the command
		File folder = Files.createTempDirectory("restart folder").toFile();
		for (String name : new String[] { "Restart.exe", "Restart.jar" }) {
			Files.copy(new File("../Mouse", name).toPath(), folder.toPath().resolve(name));
		}
		// Mouse.exe here only says where it ran
		File mouse = new File(folder, "Mouse.exe");
		Files.writeString(mouse.toPath(), "#!/bin/sh\npwd > \"$(dirname \"$0\")/ran\"\n");
		mouse.setExecutable(true);
		long start = System.currentTimeMillis();
		Process restart = new ProcessBuilder(new File(folder, "Restart.exe").getPath()).inheritIO().start();
		assertTrue(restart.waitFor(30, TimeUnit.SECONDS));
		assertEquals(0, restart.exitValue());
		assertTrue(System.currentTimeMillis() - start >= 1000);
		assertEquals(folder.getCanonicalPath() + "\n", Files.readString(new File(folder, "ran").toPath()));
	}
}
