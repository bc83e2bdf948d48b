/*
 * Text helpers for HTML strings: strip paragraph tags, rewrite relative /data image sources
 * against Constants.BASE_URL, and reduce markup to plain text.
 */
package com.chat.cirlce.util;

import com.chat.cirlce.api.Constants;

import java.util.regex.Pattern;

public class HtmlUtils {
    public static String cleanP(String html) {
        // Null input yields an empty string instead of throwing.
        if (html == null)
            return "";
        html = html.trim();
        // The lookahead requires whitespace, / or > after p, so <p class=x>, </P> and <p/> are
        // removed but <pre> is kept; '<p>hi</p>' becomes 'hi'.
        String regx = "</?[pP](?=[\\s/>])[^>]*>";
        String r = html.replaceAll(regx, "");
        return r;
    }

    public static String filterImages(String html) {
        // Only double-quoted src values starting with /data are rewritten, each becoming
        // src="BASE_URL/data...".
        return html.replaceAll("src=\"/data", "src=\"" + Constants.BASE_URL + "/data");
    }

    /**
     * @param htmlStr
     * @return 替换掉Html标签后的文本
     */
    public static String delHTMLTag(String htmlStr) {
        // 定义script的正则表达式
        String scriptRegex = "<script[^>]*?>[\\s\\S]*?<\\/script>";

        // 定义style的正则表达式
        String styleRegex = "<style[^>]*?>[\\s\\S]*?<\\/style>";

        // 定义HTML标签的正则表达式,去除标签，只提取文字内容
        String htmlRegex = "<[^>]+>";

        // 过滤script标签
        htmlStr = Pattern.compile(scriptRegex, Pattern.CASE_INSENSITIVE)
                .matcher(htmlStr).replaceAll("");

        // 过滤style标签
        htmlStr = Pattern.compile(styleRegex, Pattern.CASE_INSENSITIVE)
                .matcher(htmlStr).replaceAll("");

        // 过滤html标签
        htmlStr = Pattern.compile(htmlRegex, Pattern.CASE_INSENSITIVE)
                .matcher(htmlStr).replaceAll("");


        // Runs after tag stripping, so only the literal &nbsp; entity becomes a space; other
        // entities stay as written.
        if (htmlStr.contains("&nbsp;")) {
            htmlStr = htmlStr.replaceAll("&nbsp;", " ");
        }

        return htmlStr.trim(); // 返回文本字符串
    }
}
