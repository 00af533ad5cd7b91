package androidx.navigation

import android.support.annotation.IdRes

/**
 * DSL for building [NavDestination]s.
 */
@NavDestinationDsl
public open class w_2<out D : NavDestination>
public constructor(
    public val navigator: Navigator<out D>,
    @IdRes public val id: Int
) {
    public var label: CharSequence? = null
    private val arguments = mutableMapOf<String, NavArgument>()
    private val deepLinks = mutableListOf<String>()
    private val actions = mutableMapOf<Int, NavAction>()

    /**
     * Add a new deep link to this destination.
     *
     * This deep link will be added to the [NavDestination] built by this
     * builder.
     *
     * @param uriPattern The uri pattern to add as a deep link
     */
    public fun d(uriPattern: String) {
        deepLinks.add(uriPattern)
    }

    /**
     * Adds an argument to this destination.
     *
     * @param name The name of the argument
     */
    public fun b(name: String, argumentBuilder: NavArgumentBuilder.() -> Unit) {
        arguments[name] = NavArgumentBuilder().apply(argumentBuilder).build()
    }

    /**
     * Adds an action to this destination.
     *
     * @param actionId The action's id
     * @param actionBuilder action supplier
     */
    public fun a(actionId: Int, actionBuilder: NavActionBuilder.() -> Unit) {
        actions[actionId] = NavActionBuilder().apply(actionBuilder).build()
    }

    /**
     * @return the destination with the previously set params
     */
    public open fun c(): D = navigator.createDestination().also { destination ->
        destination.id = id
        destination.label = label
        for ((name, argument) in arguments) {
            destination.addArgument(name, argument)
        }
        for (deepLink in deepLinks) {
            destination.addDeepLink(deepLink)
        }
        for ((id, action) in actions) {
            destination.putAction(id, action)
        }
    }
}
