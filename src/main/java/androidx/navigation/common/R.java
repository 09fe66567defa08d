package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int action = 0x7f040010;
        public static final int argType = 0x7f040050;
        public static final int destination = 0x7f0401ce;
        public static final int enterAnim = 0x7f040204;
        public static final int exitAnim = 0x7f040210;
        public static final int launchSingleTop = 0x7f0402e8;
        public static final int mimeType = 0x7f040397;
        public static final int nullable = 0x7f0403dc;
        public static final int popEnterAnim = 0x7f04040c;
        public static final int popExitAnim = 0x7f04040d;
        public static final int popUpTo = 0x7f04040e;
        public static final int popUpToInclusive = 0x7f04040f;
        public static final int popUpToSaveState = 0x7f040410;
        public static final int restoreState = 0x7f040434;
        public static final int route = 0x7f04043a;
        public static final int startDestination = 0x7f04049e;
        public static final int uri = 0x7f04058a;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int NavAction_android_id = 0x00000000;
        public static final int NavAction_destination = 0x00000001;
        public static final int NavAction_enterAnim = 0x00000002;
        public static final int NavAction_exitAnim = 0x00000003;
        public static final int NavAction_launchSingleTop = 0x00000004;
        public static final int NavAction_popEnterAnim = 0x00000005;
        public static final int NavAction_popExitAnim = 0x00000006;
        public static final int NavAction_popUpTo = 0x00000007;
        public static final int NavAction_popUpToInclusive = 0x00000008;
        public static final int NavAction_popUpToSaveState = 0x00000009;
        public static final int NavAction_restoreState = 0x0000000A;
        public static final int[] NavAction = {
                android.R.attr.id,
                R.attr.destination,
                R.attr.enterAnim,
                R.attr.exitAnim,
                R.attr.launchSingleTop,
                R.attr.popEnterAnim,
                R.attr.popExitAnim,
                R.attr.popUpTo,
                R.attr.popUpToInclusive,
                R.attr.popUpToSaveState,
                R.attr.restoreState
        };
        public static final int NavArgument_android_defaultValue = 0x00000001;
        public static final int NavArgument_android_name = 0x00000000;
        public static final int NavArgument_argType = 0x00000002;
        public static final int NavArgument_nullable = 0x00000003;
        public static final int[] NavArgument = {
                android.R.attr.name,
                android.R.attr.defaultValue,
                R.attr.argType,
                R.attr.nullable
        };
        public static final int NavDeepLink_action = 0x00000001;
        public static final int NavDeepLink_android_autoVerify = 0x00000000;
        public static final int NavDeepLink_mimeType = 0x00000002;
        public static final int NavDeepLink_uri = 0x00000003;
        public static final int[] NavDeepLink = {
                android.R.attr.autoVerify,
                R.attr.action,
                R.attr.mimeType,
                R.attr.uri
        };
        public static final int NavGraphNavigator_startDestination = 0x00000000;
        public static final int[] NavGraphNavigator = {
                R.attr.startDestination
        };
        public static final int Navigator_android_id = 0x00000001;
        public static final int Navigator_android_label = 0x00000000;
        public static final int Navigator_route = 0x00000002;
        public static final int[] Navigator = {
                android.R.attr.label,
                android.R.attr.id,
                R.attr.route
        };

        private styleable() {
        }
    }
}
