/*
 * Extension that looks up a named capture group in a regex match's groups, throwing
 * UnsupportedOperationException when the collection cannot resolve groups by name.
 */
package app.regex

import kotlin.SinceKotlin
import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/** 获取捕获组（Named capturing group）结果 */
@SinceKotlin("1.2")
public inline fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? {
    // 仅 MatchNamedGroupCollection 支持按名称获取，未匹配的组返回 null
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
