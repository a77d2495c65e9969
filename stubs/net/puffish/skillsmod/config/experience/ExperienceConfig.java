// Stand-in for Puffish Skills' ExperienceConfig.
package net.puffish.skillsmod.config.experience;

public record ExperienceConfig(int perLevel) { }
