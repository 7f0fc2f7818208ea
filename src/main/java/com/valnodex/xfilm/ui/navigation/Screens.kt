/*
 * Draws a placeholder screen for each route as stacked text lines, plus the bottom-bar icon and
 * label. Most screens read their route arguments from the controller's current back-stack entry,
 * captured once when the screen first composes; the splash screen instead moves on to Home after a
 * delay.
 */
package com.valnodex.xfilm.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.valnodex.xfilm.R
import kotlinx.coroutines.delay

/** The arguments of the entry this screen was composed for. */
@Composable
private fun NavController.arguments() = remember { currentBackStackEntry?.arguments }

@Composable
private fun ScreenText(vararg lines: String, content: @Composable () -> Unit = {}) = Column {
    lines.forEach { Text(it) }
    content()
}

@Composable
fun splashScreen(navController: NavController) {
    LaunchedEffect(Unit) {
        delay(1000)
        // Popping the splash inclusively leaves Home at the bottom of the stack, so back from Home
        // cannot return to the splash.
        navController.navigate(Screen.Home.route) { popUpTo(Screen.Splash.route) { inclusive = true } }
    }
    ScreenText(stringResource(R.string.app_name))
}

@Composable
fun homeScreen(navController: NavController) = ScreenText(Screen.Home.title)

@Composable
fun tvScreen(navController: NavController) = ScreenText(Screen.Tv.title)

@Composable
fun myLibraryScreen(navController: NavController) = ScreenText(Screen.MyLibrary.title)

@Composable
fun settingsScreen(navController: NavController) = ScreenText(Screen.Settings.title)

@Composable
fun exploreScreen(navController: NavController) {
    val args = navController.arguments()
    // -1 stands for no year, as in createRoute's default; a missing bundle also yields -1, shown
    // as Any year.
    val year = args?.getInt(YEAR_KEY) ?: -1
    ScreenText(Screen.Explore.title, args?.getString(GENRE_KEY) ?: "All genres", if (year == -1) "Any year" else "$year")
}

@Composable
fun movieDetailScreen(navController: NavController) {
    // Null when there are no arguments, in which case the text reads Movie null.
    val movieId = navController.arguments()?.getInt("movieId")
    ScreenText("Movie $movieId") {
        // Builds the player route by hand to match Screen.Player's pattern, so movie 7 goes to
        // player/7.
        Button(onClick = { navController.navigate("player/$movieId") }) { Text("Play") }
    }
}

@Composable
fun playerScreen(entry: NavBackStackEntry) = ScreenText("Playing movie ${entry.arguments?.getInt("movieId")}")

@Composable
fun tvPlayerScreen(navController: NavController) {
    val args = navController.arguments()
    // Without a category the second line reads No category; with News it reads Category: News.
    ScreenText("Movie ${args?.getInt("movieId")}", args?.getString(CATEGORY_KEY)?.let { "Category: $it" } ?: "No category")
}

/**
 * The icon is asserted non-null, so only the five tab screens may be passed; a focused icon grows
 * to 1.2 times its size.
 */
@Composable
fun BottomNavIcon(screen: Screen, selected: Boolean, isFocused: Boolean) = Icon(
    screen.icon!!,
    contentDescription = null,
    modifier = Modifier.scale(if (isFocused) 1.2f else 1f),
    tint = if (selected) MaterialTheme.colorScheme.primary else LocalContentColor.current
)

/**
 * Landscape uses the smaller label style, and the label never wraps past one line.
 */
@Composable
fun BottomNavLabel(isLandscape: Boolean, screen: Screen, selected: Boolean, isFocused: Boolean) = Text(
    screen.title,
    style = if (isLandscape) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelMedium,
    fontWeight = if (selected) FontWeight.Bold else null,
    textDecoration = if (isFocused) TextDecoration.Underline else null,
    maxLines = 1
)
