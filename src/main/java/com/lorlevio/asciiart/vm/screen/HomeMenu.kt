/*
 * Defines three constants, BY_TEXT, BY_IMAGE and SETTINGS, with no extra members.
 */
package com.lorlevio.asciiart.vm.screen

enum class HomeMenu {
    BY_TEXT,
    BY_IMAGE,
    SETTINGS,
}
