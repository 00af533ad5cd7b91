/*
 * Converts between Kotlin Duration and java.time.Duration both ways via whole seconds plus
 * leftover nanoseconds; the file-level suppression lets these functions use the library-internal
 * InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import java.time.Duration as JavaDuration

/**
 * 将 [Duration] 转换为 [JavaDuration] 的扩展函数
 */
@SinceKotlin("1.6")
@InlineOnly
@OptIn(ExperimentalTime::class)
public inline fun Duration.toJavaDuration(): JavaDuration {
    // toComponents splits the value, e.g. 1.5 seconds into 1 second and 500_000_000 nanoseconds.
    return toComponents { seconds, nanoseconds ->
        JavaDuration.ofSeconds(
            /* 秒 */ seconds,
            /* 不足一秒的纳秒 */ nanoseconds.toLong()
        )
    }
}

/**
 * 将 [JavaDuration] 转换为 [Duration] 的扩展函数
 */
@SinceKotlin("1.6")
@InlineOnly
@OptIn(ExperimentalTime::class)
public inline fun JavaDuration.toKotlinDuration(): Duration {
    // Adding the parts back, e.g. 1 second plus 500_000_000 nanoseconds, gives 1.5 seconds.
    return seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
}
