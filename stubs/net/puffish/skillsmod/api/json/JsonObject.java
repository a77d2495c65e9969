// Stand-in for Puffish Skills' JsonObject over a Gson object.
package net.puffish.skillsmod.api.json;

import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

public record JsonObject(com.google.gson.JsonObject json) {
	public Result<JsonElement, Problem> get(String key) { return json.has(key) ? Result.success(new JsonElement(json.get(key))) : Result.failure(Problem.message("Missing key `" + key + "`")); }
	public Result<Integer, Problem> getInt(String key) {
		return get(key).andThen(element -> element.json().isJsonPrimitive() && element.json().getAsJsonPrimitive().isNumber()
			&& element.json().getAsDouble() == element.json().getAsInt()
			? Result.success(element.json().getAsInt())
			: Result.failure(Problem.message("Expected an integer at `" + key + "` but got " + element.json())));
	}
}
