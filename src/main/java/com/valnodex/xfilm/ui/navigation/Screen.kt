/*
 * Lists every destination as a route pattern, with a title and icon only for the five bottom-bar
 * tabs; the others keep an empty title and a null icon.
 */
package com.valnodex.xfilm.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

sealed class Screen(val route: String, val title: String = "", val icon: ImageVector? = null) {
    data object Splash : Screen("splash")
    data object Home : Screen("home", "Home", Icons.Filled.Home)
    data object Explore : Screen("explore?$GENRE_KEY={$GENRE_KEY}&$YEAR_KEY={$YEAR_KEY}", "Explore", Icons.Filled.Search) {
        /**
         * Year is always written and genre only when given: createRoute("Drama", 1999) gives the
         * year key set to 1999 followed by the genre key set to Drama, and the default -1 is the
         * year the explore screen shows as any.
         */
        fun createRoute(genre: String? = null, year: Int = -1) =
            "explore?$YEAR_KEY=$year" + (genre?.let { "&$GENRE_KEY=$it" } ?: "")
    }
    data object Tv : Screen("tv", "TV", Icons.Filled.PlayArrow)
    data object MyLibrary : Screen("my_library", "Library", Icons.Filled.Favorite)
    data object Settings : Screen("settings", "Settings", Icons.Filled.Settings)
    data object MovieDetail : Screen("movie_detail/{movieId}")
    data object Player : Screen("player/{movieId}")
    data object TvPlayer : Screen("tv_player/{movieId}?$CATEGORY_KEY={$CATEGORY_KEY}")
}
