/*
 * Builds a fixed text form whose code, msg and channel values are constants.
 */
package app.callback;

public final class ThirdCallbackInfo {

	@Override
	public String toString() {
		return "ThirdCallbackInfo{" +
				"code=" + 0 +
				", msg=" + null +
				", channel=" + 0 +
				'}';
	}
}
