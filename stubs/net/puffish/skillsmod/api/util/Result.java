// Stand-in for Puffish Skills' Result: a success or a failure.
package net.puffish.skillsmod.api.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public final class Result<S, F> {
	private final S success;
	private final F failure;
	private Result(S success, F failure) {
		this.success = success;
		this.failure = failure;
	}
	public static <S, F> Result<S, F> success(S success) { return new Result<>(success, null); }
	public static <S, F> Result<S, F> failure(F failure) { return new Result<>(null, failure); }
	public <S2> Result<S2, F> andThen(Function<S, Result<S2, F>> next) { return failure == null ? next.apply(success) : failure(failure); }
	public Result<S, F> ifFailure(Consumer<F> consumer) {
		if (failure != null) consumer.accept(failure);
		return this;
	}
	public Optional<S> getSuccess() { return Optional.ofNullable(success); }
}
