package de.lannelia.scoreboard.utils;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class AnimationManager {
	

    public static File animationfilemeta = new File("plugins//SimpleScoreBoard//titleanimation.yml");
    /**
     * The file is read once when the class loads, so later edits on disk are not seen by these
     * static fields.
     */
    public static YamlConfiguration animationfile = YamlConfiguration.loadConfiguration(animationfilemeta);
    public static int index = 0;
    public static List<String> ani = animationfile.getStringList("ATitle");
	
	public static boolean isAnimation() {
		return animationfile.getBoolean("Animation");
	}
 
	public static int getUpdateRange() {
		return animationfile.getInt("NextTitleTime");
	}
	
	public static String getTitle() {
		// The index stays within the list bounds only because nextTitle wraps it.
		return ani.get(index);
	}
	// Advances to the next animation title, wrapping back to the first one after the last
	public static void nextTitle() {
		// This compares against the last index. With 3 titles, index cycles 0, 1, 2, 0.
		if (index >= ani.size() - 1) {
			index = 0;
		} else {
			index++;
		}
	}
	
}
