/*
 * Sends each joining player a scoreboard titled either by the current animation frame or by the
 * static title setting, with board lines and range values from two config files, routed to the
 * legacy sender on 1.8.8 servers.
 */
package de.lannelia.scoreboard.utils;

import de.lannelia.scoreboard.ScoreBoard;
import de.lannelia.scoreboard.scoreboard.V12Scoreboard;
import de.lannelia.scoreboard.scoreboard.V8Scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinListener implements Listener {
	
	@EventHandler
	public void on(PlayerJoinEvent e) {
		// A joining player sees whichever title the shared animation index currently points at,
		// not necessarily the first one.
		if (AnimationManager.isAnimation()) {
			String Title = AnimationManager.getTitle();
			// Turns every & into §, Minecraft's colour-code prefix, so &aHi becomes §aHi.
			Title = Title.replaceAll("&", "§");
			// 1.8.8 servers use the legacy scoreboard implementation
			if (Bukkit.getVersion().contains("1.8.8")) {
				V8Scoreboard.send(e.getPlayer(), Title, ScoreBoard.scorefile.getStringList("ScoreBoard.Board"), ScoreBoard.configfile.getStringList("ScoreBoard.Range"));
			} else {
				V12Scoreboard.send(e.getPlayer(), Title, ScoreBoard.scorefile.getStringList("ScoreBoard.Board"), ScoreBoard.configfile.getStringList("ScoreBoard.Range"));
			}
		} else {
			String Title = ScoreBoard.scorefile.getString("ScoreBoard.settings.Title");
			Title = Title.replaceAll("&", "§");
			// A substring match on the version string, so any version containing 1.8.8 takes the
			// legacy path.
			if (Bukkit.getVersion().contains("1.8.8")) {
				V8Scoreboard.send(e.getPlayer(), Title, ScoreBoard.scorefile.getStringList("ScoreBoard.Board"), ScoreBoard.configfile.getStringList("ScoreBoard.Range"));
			} else {
				V12Scoreboard.send(e.getPlayer(), Title, ScoreBoard.scorefile.getStringList("ScoreBoard.Board"), ScoreBoard.configfile.getStringList("ScoreBoard.Range"));
			}
		}
	}
	
	@EventHandler
	public void on(PlayerQuitEvent e) {
		
	}

}
