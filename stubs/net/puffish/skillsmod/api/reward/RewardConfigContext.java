// Stand-in for Puffish Skills' RewardConfigContext: the reward entry's data.
package net.puffish.skillsmod.api.reward;

import net.puffish.skillsmod.api.json.JsonElement;
import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

public record RewardConfigContext(com.google.gson.JsonElement data) {
	public Result<JsonElement, Problem> getData() { return data == null ? Result.failure(Problem.message("Missing key `data`")) : Result.success(new JsonElement(data)); }
}
