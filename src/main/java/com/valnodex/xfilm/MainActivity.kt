/*
 * Runs the app as one activity whose Material scaffold shares a single navigation controller
 * between the bottom bar and the content host, so tab clicks and route changes move one back
 * stack; content is inset by the scaffold padding.
 */
package com.valnodex.xfilm

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.valnodex.xfilm.ui.navigation.AppBottomBar
import com.valnodex.xfilm.ui.navigation.AppNavHost

class MainActivity : ComponentActivity() {
    /**
     * Set during the first composition, so reading it earlier throws; the tests navigate through
     * it.
     */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            navController = rememberNavController()
            MaterialTheme {
                Scaffold(bottomBar = { AppBottomBar(navController) }) { padding ->
                    Box(Modifier.padding(padding)) { AppNavHost(navController) }
                }
            }
        }
    }
}
