package uk.co.evrato.gslgameengine.helper

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import java.util.regex.Matcher
import java.util.regex.Pattern

class LinkHelper {

    companion object {
        fun findLinksForString(string: String, color: Int = Color.WHITE): SpannableString {

            val pattern = "\\{([^}]*)\\}"
            val p: Pattern = Pattern.compile(pattern)
            val m: Matcher = p.matcher(string)


            var spannableString: SpannableString
            val links = mutableMapOf<String, String>()

            var newString = string
            while (m.find()) {
                // Each match inside {} has the form "text|url": map the text to its url and keep only the text in the string
                val group = m.group(1)

                // A group without "|" is not a link and is left as it is.
                if (!group.contains("|")) continue
                val link = group.substring(0, group.indexOf("|"))
                val url = group.substring(group.indexOf("|") + 1)
                // If the same link text appears twice, the last url wins.
                links[link] = url
                // Replaces every occurrence of the group, not just this match. Example: "See
                // {rules|u}." becomes "See {rules}.".
                newString = newString.replace(group, link)
            }

            // Without links the string is returned as it is;
            // otherwise the braces are removed and each link text gets a URL span and a colour span
            spannableString = if (links.size == 0) {
                SpannableString.valueOf(newString)
            } else {
                // Runs after every group is shortened, so only braces are left to strip. "See
                // {rules}." becomes "See rules.", and the spans cover 4 to 9.
                val bracedString = newString
                newString = newString.replace("""[{}]""".toRegex(), "")
                val ss = SpannableString(newString)
                links.forEach {
                    //  Find the start and end indices of this specific link substring
                    val bracedStart = bracedString.indexOf("{" + it.key + "}")
                    val start = bracedStart - bracedString.substring(0, bracedStart).count { c -> c == '{' || c == '}' }
                    val end = start + it.key.length

                    val clickSpan = URLSpan(it.value)
                    ss.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val colorSpan = ForegroundColorSpan(color)
                    ss.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                ss
            }
            return spannableString
        }
    }
}
