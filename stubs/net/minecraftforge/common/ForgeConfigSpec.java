// Stand-in for Forge's ForgeConfigSpec: values read from a config, clamped to their range, the default for a wrong type.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
	public void setConfig(Config config) { values.forEach(value -> value.set(config == null ? null : config.get(value.path))); }

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		/**
		 * Comments are dropped; Forge keeps them and writes them to the config file.
		 */
		public Builder comment(String... comment) { return this; }
		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}
		public ConfigValue<String> define(String path, String def) { return add(new ConfigValue<>(path, def, raw -> raw instanceof String s ? s : def)); }
		public BooleanValue define(String path, boolean def) { return add(new BooleanValue(path, def)); }
		public <E extends Enum<E>> EnumValue<E> defineEnum(String path, E def) { return add(new EnumValue<>(path, def)); }
		public IntValue defineInRange(String path, int def, int min, int max) { return add(new IntValue(path, def, min, max)); }
		public DoubleValue defineInRange(String path, double def, double min, double max) { return add(new DoubleValue(path, def, min, max)); }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
	}

	public static class ConfigValue<T> {
		final String path;
		private final Function<Object, T> correct;
		private T value;
		ConfigValue(String path, T def, Function<Object, T> correct) {
			this.path = path;
			this.correct = correct;
			value = def;
		}
		public T get() { return value; }
		void set(Object raw) { value = correct.apply(raw); }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, boolean def) { super(path, def, raw -> raw instanceof Boolean b ? b : def); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, int def, int min, int max) {
			super(path, def, raw -> raw instanceof Integer || raw instanceof Long ? (int) Math.max(min, Math.min(max, ((Number) raw).longValue())) : def);
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, double def, double min, double max) {
			super(path, def, raw -> raw instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : def);
		}
	}

	public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
		EnumValue(String path, E def) {
			super(path, def, raw -> List.of(def.getDeclaringClass().getEnumConstants()).stream()
				.filter(constant -> constant.name().equalsIgnoreCase(String.valueOf(raw))).findFirst().orElse(def));
		}
	}
}
