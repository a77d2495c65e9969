// Stand-in for Puffish Skills' CategoryData: one player's experience in one category.
package net.puffish.skillsmod.server.data;

public class CategoryData {
	public int experience;
}
