/*
 * The constructor loads an inline page whose editable div holds the content. Every setter turns
 * into a JavaScript statement run through exec, which queues statements until the page has loaded
 * and then flushes them in call order. Edits in the page call the Bridge from JavaScript; Bridge
 * moves to the main thread, records the HTML in mContents and tells the listener. mContents is
 * therefore shared by the JavaScript path and by setHtml.
 */
package cn.elleRo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rich-text editor on a WebView: an editable page whose HTML the app reads (getHtml) and sets
 * (setHtml), with font size and colours, a placeholder, padding, image insertion and a listener
 * told the HTML after every change. getHtml() is null until something was typed, inserted or set.
 */
public class RichEditor extends WebView {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * The placeholder is shown by CSS only while the div is empty, reading the div's placeholder
     * attribute. reInsertHtml focuses the editor, inserts at the caret and reports the new HTML
     * itself.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;}"
            + "#editor{min-height:100%;outline:0;overflow-wrap:break-word;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999999;}"
            + "img{max-width:100%;}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div>"
            + "<script>var editor=document.getElementById('editor');"
            + "editor.addEventListener('input',function(){RichEditorBridge.onChange(editor.innerHTML);});"
            + "function reInsertHtml(h){editor.focus();document.execCommand('insertHTML',false,h);"
            + "RichEditorBridge.onChange(editor.innerHTML);}"
            + "</script></body></html>";

    /**
     * Used to move bridge callbacks onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Statements issued before the page finished loading, kept in call order.
     */
    private final List<String> pending = new ArrayList<>();
    private boolean loaded;
    /**
     * The last HTML reported by the page or passed to setHtml.
     */
    private String mContents;
    private OnTextChangeListener onTextChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // The name must match RichEditorBridge in PAGE's script, or edits are never reported.
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Set before flushing, so any exec call made from here on runs at once instead of
                // being queued.
                loaded = true;
                for (String js : pending) {
                    evaluateJavascript(js, null);
                }
                pending.clear();
            }
        });
        // The asset base URL lets relative image and resource paths in the content resolve against
        // the app's assets.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "UTF-8", null);
    }

    private class Bridge {
        @JavascriptInterface
        public void onChange(String html) {
            // JavascriptInterface methods are called on a WebView background thread, so the field
            // write and the listener call are posted to the main thread.
            mainHandler.post(() -> {
                mContents = html;
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(html);
                }
            });
        }
    }

    private void exec(String js) {
        if (loaded) {
            evaluateJavascript(js, null);
        } else {
            pending.add(js);
        }
    }

    /** A JavaScript string literal holding s. */
    private static String quote(String s) {
        // Produces a single-quoted JavaScript literal. For example, it's becomes 'it\'s'. '<' is
        // written as \x3c, the same character, and the separators U+2028/U+2029 are escaped
        // because older engines treat them as line ends inside a string literal.
        StringBuilder b = new StringBuilder("'");
        for (char c : (s == null ? "" : s).toCharArray()) {
            switch (c) {
                case '\'': b.append("\\'"); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '<': b.append("\\x3c"); break;
                case '\u2028': b.append("\\u2028"); break;
                case '\u2029': b.append("\\u2029"); break;
                default: b.append(c);
            }
        }
        return b.append('\'').toString();
    }

    private static String cssColor(int color) {
        // Alpha goes from 0-255 to 0-1, and Locale.US keeps a decimal point rather than a comma;
        // 0x80FF0000 gives rgba(255,0,0,0.502).
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color),
                Color.blue(color), Color.alpha(color) / 255f);
    }

    public String getHtml() {
        return mContents;
    }

    public void setHtml(String html) {
        // mContents is set at once, so getHtml returns this value even before the page has loaded.
        // Null is stored as "".
        mContents = html == null ? "" : html;
        // Setting innerHTML from script fires no input event, so the text-change listener is not
        // called for setHtml.
        exec("editor.innerHTML=" + quote(mContents) + ";");
    }

    public void setEditorFontSize(int px) {
        // The size is applied as CSS pixels in the page.
        exec("editor.style.fontSize='" + px + "px';");
    }

    public void setEditorFontColor(int color) {
        exec("editor.style.color='" + cssColor(color) + "';");
    }

    public void setEditorBackgroundColor(int color) {
        // Sets both the view's own background and the page body's, so the two match.
        setBackgroundColor(color);
        exec("document.body.style.backgroundColor='" + cssColor(color) + "';");
    }

    /**
     * Padding of the edited text inside the page, in CSS px.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The view's own padding is kept at zero; the values are applied as CSS padding on the
        // editor div instead.
        super.setPadding(0, 0, 0, 0);
        // The View constructor may call this before this class's fields exist.
        if (pending != null) {
            // CSS shorthand order is top, right, bottom, left, so setPadding(10, 20, 30, 40)
            // becomes '20px 30px 40px 10px'.
            exec(String.format(Locale.US, "editor.style.padding='%dpx %dpx %dpx %dpx';", top, right, bottom, left));
        }
    }

    public void setPlaceholder(String placeholder) {
        // The attribute feeds the CSS placeholder rule in PAGE.
        exec("editor.setAttribute('placeholder'," + quote(placeholder) + ");");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        // Only one listener is kept; a new one replaces the old, and null stops the notifications.
        onTextChangeListener = listener;
    }

    /**
     * Inserts an image at the caret (at the end when the editor has no focus yet).
     */
    public void insertImage(String url, String alt, String style) {
        // Values are first escaped for the HTML attribute and then quoted for JavaScript, two
        // separate layers. The trailing <br/> puts the caret on a new line after the image.
        String img = "<img src=\"" + attr(url) + "\" alt=\"" + attr(alt) + "\" style=\"" + attr(style) + "\"/><br/>";
        exec("reInsertHtml(" + quote(img) + ");");
    }

    private static String attr(String s) {
        // & has to be replaced first; otherwise the & in the &quot; and &lt; just produced would
        // become &amp;.
        return (s == null ? "" : s).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
