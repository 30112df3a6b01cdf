/*
 * Defines the app's palette as one immutable set of nine colours, with a light set and a dark set
 * built from it. The chosen set is passed down the Compose tree through LocalLorlevioColors. A
 * composable that reads the local with no provider above it gets the light set.
 */
package com.lorlevio.seniorjob.ui.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's palette. background1 is the screen, background2 the panels on it, foreground1 the
 * content on background1; byText and byImage mark the two converter screens.
 */
data class LorlevioColors(
    val background1: Color,
    val background2: Color,
    val foreground1: Color,
    val byText: Color,
    val byImage: Color,
    val shadow: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val brandPrimary: Color,
)

/**
 * Light set. brandPrimary reuses byText's green, and textPrimary equals foreground1, so changing
 * one of a pair does not change the other.
 */
val lightLorlevioColors = LorlevioColors(
    background1 = Color(0xFFFFFFFF),
    background2 = Color(0xFFF1F3F4),
    foreground1 = Color(0xFF202124),
    byText = Color(0xFF2E7D32),
    byImage = Color(0xFF1565C0),
    shadow = Color(0x40000000),
    textPrimary = Color(0xFF202124),
    textSecondary = Color(0xFF5F6368),
    brandPrimary = Color(0xFF2E7D32),
)

/**
 * Dark set. byText and byImage are darker shades than in the light set, while brandPrimary is a
 * lighter green. The shadow's alpha is doubled, 0x80 against 0x40.
 */
val darkLorlevioColors = LorlevioColors(
    background1 = Color(0xFF121212),
    background2 = Color(0xFF242424),
    foreground1 = Color(0xFFE8EAED),
    byText = Color(0xFF1B5E20),
    byImage = Color(0xFF0D47A1),
    shadow = Color(0x80000000),
    textPrimary = Color(0xFFE8EAED),
    textSecondary = Color(0xFF9AA0A6),
    brandPrimary = Color(0xFF81C784),
)

/**
 * A static local does not track reads, so providing a different set recomposes the whole subtree
 * under the provider. The lambda's light set is the default where nothing is provided.
 */
val LocalLorlevioColors = staticCompositionLocalOf { lightLorlevioColors }
