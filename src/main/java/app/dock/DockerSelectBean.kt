/*
 * Immutable value pairing a label string resource, an integer type and a peripheral type with
 * normal and selected icon drawables.
 */
package app.dock

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evmedor.docking_station.PeriphType

data class DockerSelectBean(
    @StringRes val name: Int,
    val type: Int,
    val periphType: PeriphType,
    @DrawableRes val normalIcon: Int,
    @DrawableRes val selectIcon: Int
)
