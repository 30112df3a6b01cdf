/*
 * Declares an empty final class with no members or behavior.
 */
package com.lorlevio.asciiart;

public final class AsciiArt_ComponentTreeDeps {
}
