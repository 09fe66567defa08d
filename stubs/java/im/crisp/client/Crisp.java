// Stand-in for the Crisp chat SDK (its artifact has no metadata on the mirror): keeps the website id the app configures.
package im.crisp.client;

import android.content.Context;

public class Crisp {

    private static String websiteId;

    public static void configure(Context context, String websiteId) {
        Crisp.websiteId = websiteId;
    }
}
