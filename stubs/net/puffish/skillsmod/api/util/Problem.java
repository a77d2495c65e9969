// Stand-in for Puffish Skills' Problem: one or more messages.
package net.puffish.skillsmod.api.util;

import java.util.List;
import java.util.stream.Collectors;

public final class Problem {
	private final String message;
	private Problem(String message) { this.message = message; }
	public static Problem message(String message) { return new Problem(message); }
	public static Problem combine(List<Problem> problems) { return new Problem(problems.stream().map(problem -> problem.message).collect(Collectors.joining("; "))); }
	@Override
	public String toString() { return message; }
}
