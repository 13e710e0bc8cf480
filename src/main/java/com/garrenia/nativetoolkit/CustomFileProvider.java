/*
 * Inherits all FileProvider behaviour unchanged, adding no members of its own.
 */
package com.garrenia.nativetoolkit;

import android.support.v4.content.FileProvider;

public class CustomFileProvider extends FileProvider {
}
