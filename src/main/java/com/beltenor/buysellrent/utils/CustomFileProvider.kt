/*
 * Subclass of FileProvider with no changes to its behavior.
 */
package com.beltenor.buysellrent.utils

import androidx.core.content.FileProvider

class CustomFileProvider : FileProvider()
