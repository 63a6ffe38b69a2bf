/*
 * Coroutine body that fetches the store page named by the UpdateChecker and extracts a version
 * string. invoke builds a fresh instance bound to the given continuation and runs invokeSuspend
 * directly. The body has no suspension point, so the whole blocking HTTP request and parse happen
 * on whatever thread runs it.
 */
package app.listeners;

import com.google.android.gms.internal.ads.UpdateChecker;

import java.io.IOException;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

import suspend.SuspendBlock;

/**
 * Downloads the page at source.storeUrl and returns the text beside its "Current Version" label,
 * or null.
 */
public final class VersionFetchCoroutine extends SuspendBlock implements Function2 {
    public final UpdateChecker source;

    public VersionFetchCoroutine(UpdateChecker versionFetcher, Continuation completion) {
        super(completion);
        this.source = versionFetcher;
    }

    @Override
    public final Continuation createCoroutine(Continuation completion) {
        return new VersionFetchCoroutine(this.source, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per invoke keeps each run's continuation separate; the first argument is
        // ignored.
        return ((VersionFetchCoroutine)createCoroutine((Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String text = null;
        // If the coroutine was resumed with a failure, that failure is thrown here before any
        // network work starts.
        ResultKt.throwOnFailure(obj);
        try {
            Connection connection = Jsoup.connect((String)source.storeUrl);
            Connection.Request request = connection.request();
            // The timeout is in milliseconds, so 30000 allows 30 seconds.
            request.timeout(30000);
            Validate.notEmptyParam("User-Agent", "name");
            // Removing before adding replaces any existing User-Agent value instead of adding a
            // second one, and notEmptyParam only checks that the literal header name is non-empty.
            // The Referer below follows the same steps.
            request.removeHeader("User-Agent");
            request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36");
            Validate.notEmptyParam("Referer", "name");
            request.removeHeader("Referer");
            request.addHeader("Referer", "http://www.google.com");
            // Reads the value next to the "Current Version" label of the fetched page
            Elements rows = connection.get().select("div.hAyfc:contains(Current Version)");
            Node row;
            if (rows.isEmpty()) {
                row = null;
            } else {
                row = rows.get(0);
            }
            Element parent;
            Elements spans;
            Element span;
            // The value comes from the first span.htlgb inside the parent of the first matching
            // row. If there is no row, no parent or no such span, the method returns null.
            if (row != null && (parent = (Element)row.parent()) != null && !(spans = parent.select("span.htlgb")).isEmpty()) {
                span = spans.get(0);
            } else {
                span = null;
            }
            if (span != null) {
                text = span.text();
            }
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
        return text;
    }
}
