/*
 * Builds the app's navigation graph and the bottom bar that moves through it. AppNavHost registers
 * one destination per Screen route, starting at Splash, and declares typed arguments for the
 * routes that carry them. AppBottomBar observes a NavController's back stack and uses the current
 * route to hide itself on Splash, to decide whether a banner sits above the bar and to pick the
 * highlighted tab. It also navigates when a tab is clicked, so it only matches the graph when
 * given the controller that AppNavHost hosts.
 */
package com.valnodex.xfilm.ui.navigation

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import com.valnodex.xfilm.ui.screens.AdmobBanner

/**
 * Navigation matches navArgument names against placeholders in a route pattern, so these keys must
 * equal the names used in the Screen routes.
 */
const val CATEGORY_KEY = "category"
const val GENRE_KEY = "genre"
const val YEAR_KEY = "year"

/**
 * The list order is the left-to-right order of the tabs. Splash, MovieDetail and the player routes
 * are left out, so they are reachable only by navigate calls.
 */
val bottomNavItems = listOf(
    Screen.Home,
    Screen.Explore,
    Screen.Tv,
    Screen.MyLibrary,
    Screen.Settings
)

@Composable
fun AppNavHost(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = Screen.Splash.route,
        modifier = Modifier.background(MaterialTheme.colorScheme.background)
    ) {
        composable(Screen.Splash.route) { splashScreen(navController) }
        composable(Screen.Home.route) { homeScreen(navController) }
        // A missing genre arrives as null, and a missing year reads as the default -1 rather than
        // failing.
        composable(
            Screen.Explore.route,
            arguments = listOf(
                navArgument(GENRE_KEY) { type = NavType.StringType; nullable = true },
                navArgument(YEAR_KEY) { type = NavType.IntType; defaultValue = -1 }
            )
        ) { exploreScreen(navController) }
        composable(Screen.Tv.route) { tvScreen(navController) }
        composable(Screen.MyLibrary.route) { myLibraryScreen(navController) }
        composable(Screen.Settings.route) { settingsScreen(navController) }
        composable(
            Screen.MovieDetail.route,
            arguments = listOf(navArgument("movieId") { type = NavType.IntType })
        ) { movieDetailScreen(navController) }
        // The player is the one destination that gets its NavBackStackEntry instead of the
        // controller.
        composable(
            Screen.Player.route,
            arguments = listOf(navArgument("movieId") { type = NavType.IntType })
        ) { playerScreen(it) }
        composable(
            Screen.TvPlayer.route,
            arguments = listOf(
                navArgument("movieId") { type = NavType.IntType },
                navArgument(CATEGORY_KEY) { type = NavType.StringType; nullable = true }
            )
        ) { tvPlayerScreen(navController) }
    }
}

// ─── Bottom Navigation Bar ────────────────────────────────────────────────────

@Composable
fun AppBottomBar(navController: NavController) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Reading the back stack as State makes the bar recompose each time the destination changes.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is the route pattern that was registered, not the filled-in path, and it stays null
    // until the graph has a current entry.
    val currentRoute = navBackStackEntry?.destination?.route

    // Hide bottom bar on Splash only
    if (currentRoute == Screen.Splash.route) return

    // Banner is shown on every known route except the players
    val showAd = currentRoute?.let { !it.startsWith("player") && !it.startsWith("tv_player") } ?: false

    // While currentRoute is null, showAd is false, so only the bar is drawn.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        if (showAd) AdmobBanner(modifier = Modifier.fillMaxWidth())

        // In landscape the bar is capped at 56dp. In portrait it keeps its default height.
        NavigationBar(
            modifier = Modifier.then(
                if (isLandscape) Modifier.height(56.dp) else Modifier
            ),
            containerColor = MaterialTheme.colorScheme.surface
        ) {
            // Cutting each tab route at "?" lets a route with optional query arguments still match
            // by prefix. For example, "explore?genre={genre}" is compared as "explore". Routes
            // starting with movie_detail never select a tab.
            bottomNavItems.forEach { screen ->
                val selected = currentRoute?.startsWith(screen.route.substringBefore("?")) == true &&
                        !currentRoute.startsWith("movie_detail")
                // remember runs inside forEach once per tab. This holds across recompositions only
                // because bottomNavItems keeps a fixed order.
                val interactionSource = remember { MutableInteractionSource() }
                val isFocused by interactionSource.collectIsFocusedAsState()
                // A tab that has focus, as with D-pad input, is drawn highlighted in the same way
                // as the selected tab.
                val isHighlighted = selected || isFocused

                NavigationBarItem(
                    selected = isHighlighted,
                    onClick = remember(screen, navController) {
                        {
                            // Explore builds its route through createRoute() so the placeholders
                            // are filled. Every other tab navigates to its plain route.
                            val route = if (screen is Screen.Explore) screen.createRoute() else screen.route
                            navController.navigate(route) {
                                // Switching tabs pops everything above Home and
                                // saves that state, so repeated switches do not stack up;
                                // restoreState = false means a tab always opens fresh rather than
                                // with its saved stack.
                                popUpTo(Screen.Home.route) { saveState = true }
                                // Tapping the tab that is already on top does not push a second
                                // copy of it.
                                launchSingleTop = true
                                restoreState = false
                            }
                        }
                    },
                    icon = { BottomNavIcon(screen, selected, isFocused) },
                    label = { BottomNavLabel(isLandscape, screen, selected, isFocused) },
                    colors = NavigationBarItemDefaults.colors(
                        indicatorColor = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.1f)
                    ),
                    interactionSource = interactionSource
                )
            }
        }
    }
}
