/*
 * Robolectric tests drive the real activity through a Compose rule, moving its clock past the
 * splash and then clicking tabs, pressing back or navigating routes on the activity's controller.
 * Tab labels are told from screen text by whether a node is selectable, and the banner is found by
 * searching the window's views for the text Ad.
 */
package com.valnodex.xfilm

import android.view.View
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
abstract class AppRule {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Titles in bar order, matching the tab screens' titles.
     */
    val tabs = listOf("Home", "Explore", "TV", "Library", "Settings")

    fun tab(title: String) = rule.onNode(hasText(title) and isSelectable())

    /**
     * Excludes selectable nodes so a tab label cannot satisfy a check meant for screen text.
     */
    fun shows(vararg texts: String) = texts.forEach { rule.onNode(hasText(it) and !isSelectable()).assertIsDisplayed() }

    fun showsAd(ad: Boolean) = assertEquals(ad, rule.runOnIdle {
        // Runs on the idle main thread because the view tree is read directly; the banner view
        // sets its text to Ad when it loads.
        ArrayList<View>().also { rule.activity.window.decorView.findViewsWithText(it, "Ad", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
    })

    /**
     * 1500 ms clears the splash screen's 1000 ms delay.
     */
    fun pastSplash() = rule.mainClock.advanceTimeBy(1500)
}

class AppTest : AppRule() {
    @Test
    @Config(qualifiers = "land")
    fun splashShowsNameThenHomeWithTabsFittingLandscapeAndBanner() {
        shows("Xfilm")
        // No selectable nodes means the bottom bar is absent during the splash.
        rule.onAllNodes(isSelectable()).assertCountEquals(0)
        pastSplash()
        shows("Home")
        tabs.forEach { tab(it).assertIsDisplayed() }
        showsAd(true)
    }

    @Test
    fun eachTabOpensItsScreenSelectedWithBanner() {
        pastSplash()
        for (title in tabs) {
            tab(title).performClick()
            shows(title)
            rule.onNode(isSelected()).assertTextEquals(title)
            showsAd(true)
        }
    }

    @Test
    fun backAfterSwitchesLandsOnHomeThenLeaves() {
        pastSplash()
        // The repeated Settings click checks that reselecting a tab adds no entry.
        listOf("Explore", "TV", "Settings", "Settings").forEach { tab(it).performClick() }
        for (screen in listOf("Settings", "Home")) {
            shows(screen)
            rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        }
        // Two backs suffice: tab switches leave only Home beneath Settings, and back from Home
        // finishes the activity.
        assertTrue(rule.activity.isFinishing)
    }
}

class RoutesTest : AppRule() {
    private fun open(route: String) {
        pastSplash()
        rule.runOnIdle { rule.activity.navController.navigate(route) }
    }

    @Test
    fun exploreShowsTheFilterInForce() {
        open("explore?genre=Drama&year=1999")
        shows("Drama", "1999")
        tab("Explore").performClick()
        // Opening the tab drops the earlier filter.
        shows("All genres", "Any year")
        open("explore?genre=Sci-Fi")
        shows("Sci-Fi", "Any year")
    }

    @Test
    fun detailShowsMovieWithBannerLightsNoTabAndPlays() {
        open("movie_detail/7")
        shows("Movie 7")
        showsAd(true)
        rule.onAllNodes(isSelected()).assertCountEquals(0)
        rule.onNode(hasText("Play")).performClick()
        shows("Playing movie 7")
        showsAd(false)
        // The tab bar keeps all five tabs while the player shows no banner.
        rule.onAllNodes(isSelectable()).assertCountEquals(5)
    }

    @Test
    fun tvPlayerShowsCategoryWhenGivenWithNoBanner() {
        open("tv_player/5?category=News")
        shows("Movie 5", "Category: News")
        showsAd(false)
        open("tv_player/6")
        shows("Movie 6", "No category")
    }
}
