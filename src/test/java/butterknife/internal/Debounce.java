package butterknife.internal;

/**
 * Test helper (used by start.SharedStateReset). ButterKnife's click debounce is one static flag, opened again by a post on the
 * main looper; a test that ends before that post runs (Robolectric drops the looper's queue)
 * leaves every ButterKnife click of the later tests in the same JVM ignored. Tests that click
 * open it first.
 */
public final class Debounce {
    private Debounce() {
    }

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
