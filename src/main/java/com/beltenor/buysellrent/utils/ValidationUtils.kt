/*
 * Static helpers on a companion object check email, phone, password, name, IC and mobile input,
 * and turn a phone number into a "+60"-prefixed string. Most helpers first strip leading and
 * trailing characters whose code is at or below a space, using the same inline two-pointer loop.
 * They then test the length of the result or run regexes on it. The two EditText helpers read the
 * field's current text. validatePhoneNo also writes an error message into the field and moves
 * focus to it when the check fails. The helpers keep no shared state, so they can be called in any
 * order.
 */
package com.beltenor.buysellrent.utils

import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import com.beltenor.buysellrent.R

class ValidationUtils {

    companion object {

        /**
         * Rejects an empty string, then requires the whole input to match Patterns.EMAIL_ADDRESS;
         * nothing is trimmed, so a leading or trailing space makes it fail.
         */
        fun isValidEmail(email: String): Boolean {
            return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        /**
         * Returns false and sets the field's invalid_phone_no error when the trimmed text is blank
         * or the raw text is not 9 to 12 characters long; on success it clears any earlier error.
         */
        fun validatePhoneNo(editText: EditText): Boolean {
            val str: CharSequence = editText.text.toString()
            // The loop works like String.trim(): it moves startPos past characters <= ' ' and then
            // walks endPos back. For "  12 " this gives startPos 2 and endPos 3, so the result is
            // "12".
            var startPos = 0
            var endPos = str.length - 1
            var isMoveStart = true
            while (startPos <= endPos) {
                val index = if (isMoveStart) startPos else endPos
                val ch = str[index]
                val isBreakLoop = ch <= ' '
                if (isMoveStart) {
                    if (!isBreakLoop) {
                        isMoveStart = false
                    } else {
                        startPos++
                    }
                } else {
                    if (!isBreakLoop) {
                        break
                    }
                    endPos--
                }
            }
            // When the input is empty or all blank, startPos ends past endPos, so
            // subSequence(startPos, endPos + 1) returns an empty string instead of throwing.
            val resultStr = str.subSequence(startPos, endPos + 1).toString()
            if (resultStr.isEmpty()) {
                editText.error = editText.context.getString(R.string.invalid_phone_no)
                // Each failure branch passes the field to AppUtils.requestFocusWithKeyBoard after
                // setting the error.
                AppUtils.requestFocusWithKeyBoard(editText)
                return false
            } else if (editText.text.toString().length < 9) {
                editText.error = editText.context.getString(R.string.invalid_phone_no)
                AppUtils.requestFocusWithKeyBoard(editText)
                return false
            } else if (editText.text.toString().length > 12) {
                editText.error = editText.context.getString(R.string.invalid_phone_no)
                AppUtils.requestFocusWithKeyBoard(editText)
                return false
            }
            // Clearing the error here removes a message left by an earlier failed call.
            editText.error = null
            return true
        }

        /**
         * Trims the field text with the same loop as validatePhoneNo and then adds a "+60"-based
         * prefix unless the text already starts with "+60".
         */
        fun getFormattedPhoneNumber(editText: EditText): String {
            val str: CharSequence = editText.text.toString()
            var startPos = 0
            var endPos = str.length - 1
            var isMoveStart = true
            while (startPos <= endPos) {
                val index = if (isMoveStart) startPos else endPos
                val ch = str[index]
                val isBreakLoop = ch <= ' '
                if (isMoveStart) {
                    if (!isBreakLoop) {
                        isMoveStart = false
                    } else {
                        startPos++
                    }
                } else {
                    if (!isBreakLoop) {
                        break
                    }
                    endPos--
                }
            }
            var resultStr = str.subSequence(startPos, endPos + 1).toString()
            // The decision uses the first three characters. "60123…" becomes "+60123…", "0123…"
            // becomes "+60123…", "123…" becomes "+60123…", and "+60123…" is returned unchanged.
            val code = resultStr.substring(0, 3)
            if (code != "+60") {
                if (code.substring(0, 1) == "6") {
                    resultStr = "+$resultStr"
                } else if (code.substring(0, 1) == "0") {
                    resultStr = "+6$resultStr"
                } else {
                    resultStr = "+60$resultStr"
                }
            }
            return resultStr
        }

        /**
         * Trims the input, returns false if fewer than 6 characters remain, and otherwise needs at
         * least one ASCII letter and at least one digit.
         */
        fun validatePasswordForAlphnumeric(password: String): Boolean {
            val str: CharSequence = password
            var startPos = 0
            var endPos = str.length - 1
            var isMoveStart = true
            while (startPos <= endPos) {
                val index = if (isMoveStart) startPos else endPos
                val ch = str[index]
                val isBreakLoop = ch <= ' '
                if (isMoveStart) {
                    if (!isBreakLoop)
                        isMoveStart = false
                    else startPos++
                } else {
                    if (!isBreakLoop)
                        break
                    else endPos--
                }
            }
            val resultStr = str.subSequence(startPos, endPos + 1).toString()
            // The inner return false exits the function directly; only the else branch gives the
            // if-expression its value.
            return if (resultStr.length < 6) {
                return false
            } else {
                val alphanumericRegex = ".*[a-zA-Z]+.*"
                val numbersRegex = ".*\\d+.*"

                val alphanumericPattern = alphanumericRegex.toRegex()
                val numbersPattern = numbersRegex.toRegex()

                // Both regexes are matched against the original str, not the trimmed resultStr, so
                // only the length test uses the trimmed text.
                val containsAlphanumeric = alphanumericPattern.matches(str)
                val containsNumbers = numbersPattern.matches(str)

                val isValid = containsAlphanumeric && containsNumbers
                isValid
            }
        }

        /**
         * Returns true for any string other than exactly "", including one made only of spaces.
         */
        fun emptyName(name: String): Boolean {
            if (name != "") {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Requires at least 8 characters, at least one ASCII letter, one digit and one of !@#$%&*.
         * For example, "abc12345" fails because it has no symbol, and "abc1234!" passes.
         */
        fun validatePassword(password: String): Boolean {
            val regex = ".*[A-Za-z].*"
            val regex2 = ".*[0-9].*"
            val regex3 = ".*[!@#$%&*].*"

            val pattern = regex.toRegex()
            val pattern2 = regex2.toRegex()
            val pattern3 = regex3.toRegex()

            val matches = pattern.matches(password)
            val matches2 = pattern2.matches(password)
            val matches3 = pattern3.matches(password)

            // The three regex results are computed before this check but are only looked at once
            // the length test passes.
            if (password.isEmpty() || password.length < 8) {
                return false
            } else if (!matches || !matches2 || !matches3) {
                return false
            } else {
                return true
            }

        }

        /**
         * Accepts any non-empty password without trimming, so a single space passes.
         */
        fun validatePasswordForLogin(password: String): Boolean {

            return if (password.isNotEmpty()) {
                true
            } else {
                false
            }

        }

        /**
         * A plain, case-sensitive string equality; two empty strings compare equal.
         */
        fun comparePasswords(password: String, confirm_password: String): Boolean {
            return password == confirm_password
        }

        /**
         * Passes when the trimmed password has at least 6 characters; "  abcde " trims to 5 and
         * fails.
         */
        fun validatePasswordLength(password: String): Boolean {
            val str: CharSequence = password
            var startPos = 0
            var endPos = str.length - 1
            var isMoveStart = true
            while (startPos <= endPos) {
                val index = if (isMoveStart) startPos else endPos
                val ch = str[index]
                val isBreakLoop = ch <= ' '
                if (isMoveStart) {
                    if (!isBreakLoop) {
                        isMoveStart = false
                    } else
                        startPos++
                } else {
                    if (!isBreakLoop)
                        break
                    else endPos--
                }
            }
            val resultStr = str.subSequence(startPos, endPos + 1).toString()

            return resultStr.length >= 6

        }

        /**
         * Passes when the trimmed IC string has 4 to 16 characters. For "  1234  " the trimmed
         * length is 4, so it passes.
         */
        fun checkIclength(icNumber: String): Boolean {
            val str: CharSequence = icNumber
            var startPos = 0
            var endPos = str.length - 1
            var isMoveStart = true
            while (startPos <= endPos) {
                val index = if (isMoveStart) startPos else endPos
                val ch = str[index]
                val isBreakLoop = ch <= ' '
                if (isMoveStart) {
                    if (!isBreakLoop)
                        isMoveStart = false
                    else startPos++
                } else {
                    if (!isBreakLoop)
                        break
                    else endPos--
                }
            }
            var resultStr = str.subSequence(startPos, endPos + 1).toString()

            if (resultStr.length < 4) {
                return false
            }

            // The second trim runs over the same str as the first, so resultStr again holds the
            // same trimmed text for the 16-character check.
            startPos = 0
            endPos = str.length - 1
            isMoveStart = true
            while (startPos <= endPos) {
                val index = if (isMoveStart) startPos else endPos
                val ch = str[index]
                val isBreakLoop = ch <= ' '
                if (isMoveStart) {
                    if (!isBreakLoop) {
                        isMoveStart = false
                    } else startPos++
                } else {
                    if (!isBreakLoop) {
                        break
                    } else endPos--
                }
            }
            resultStr = str.subSequence(startPos, endPos + 1).toString()

            if (resultStr.length <= 16) return true
            else {
                return false
            }

        }


        /**
         * Passes when the trimmed mobile string has 8 to 13 characters, using the same two-pass
         * trim as checkIclength.
         */
        fun checkMobilelength(mobile: String): Boolean {

            val str: CharSequence = mobile
            var startPos = 0
            var endPos = str.length - 1
            var isMoveStart = true
            while (startPos <= endPos) {
                val index = if (isMoveStart) startPos else endPos
                val ch = str[index]
                val isBreakLoop = ch <= ' '
                if (isMoveStart) {
                    if (!isBreakLoop) {
                        isMoveStart = false
                    } else startPos++
                } else {
                    if (!isBreakLoop) {
                        break
                    } else endPos--
                }
            }
            var resultStr = str.subSequence(startPos, endPos + 1).toString()

            if (resultStr.length < 8) {
                return false
            }

            startPos = 0
            endPos = str.length - 1
            isMoveStart = true
            while (startPos <= endPos) {
                val index = if (isMoveStart) startPos else endPos
                val ch = str[index]
                val isBreakLoop = ch <= ' '
                if (isMoveStart) {
                    if (!isBreakLoop) {
                        isMoveStart = false
                    } else startPos++
                } else {
                    if (!isBreakLoop) {
                        break
                    } else endPos--
                }
            }
            resultStr = str.subSequence(startPos, endPos + 1).toString()

            if (resultStr.length <= 13) return true
            else {
                return false
            }


        }
    }
}
