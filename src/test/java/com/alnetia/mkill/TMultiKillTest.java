/*
 * Drives the plug-in through the stub Bukkit.main: each input line "killer victim" is one death,
 * and broadcasts are captured from standard output. Each test starts without player data and with
 * terse one-letter messages.
 */
package com.alnetia.mkill;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Collections;
import org.bukkit.Bukkit;
import org.junit.*;

public class TMultiKillTest{
	private Path config = Paths.get("plugins/TMultiKillCount/config.yml");
	@Before
	public void clear() throws IOException{
		new File("plugins\\TMultiKillCount\\playerdata.yml").delete();
		Files.createDirectories(this.config.getParent());
		Files.write(this.config, "5multikill-msg: a<name><kill>\n10multikill-msg: b<name><kill>\n15multikill-msg: c<name><kill>\n20multikill-msg: d<name><kill>\ndominance-msg: <pname>&c<name>\n".getBytes());
	}
	private static String kills(int n){
		// Each "A B" line is B killed by A, so n copies give A a streak of n.
		return String.join("", Collections.nCopies(n, "A B\n"));
	}
	private static String start(String lines) throws Exception{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		Bukkit.main(new String[0]);
		return buffer.toString("UTF-8");
	}
	@Test
	public void startWritesTheDefaultMessages() throws Exception{
		Files.delete(this.config);
		start("stop\n");
		String text = new String(Files.readAllBytes(this.config), "UTF-8");
		for(String key : "5multikill 10multikill 15multikill 20multikill dominance".split(" ")) assertTrue(text.contains(key+"-msg: '&f&l["));
	}
	@Test
	public void streaksBroadcastEveryFifthKill() throws Exception{
		// 25 kills broadcast at 5, 10, 15, 20 and again at 25 with the 20-kill message.
		assertEquals("aA5\nbA10\ncA15\ndA20\ndA25\n", start(kills(25)));
	}
	@Test
	public void endingAStreakBroadcastsAndResetsIt() throws Exception{
		assertEquals("aA5\nA§cC\naA5\n", start(kills(5)+"A\nC A\n"+kills(5)));
	}
	@Test
	public void stopKeepsStreaksForTheNextStart() throws Exception{
		// stop ends input, so the last five lines are never read; the 3 stored kills plus 2 reach
		// 5 in the next run.
		assertEquals("", start(kills(3)+"stop\n"+kills(5)));
		assertEquals("aA5\n", start(kills(2)));
	}
}
