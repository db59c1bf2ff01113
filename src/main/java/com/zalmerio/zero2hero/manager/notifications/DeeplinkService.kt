package com.zalmerio.zero2hero.manager.notifications

import java.net.URI

class DeeplinkService {
    companion object {

        fun getRootActivity(deeplink: String): EDeeplinkRootActivity {
            // A malformed string throws URISyntaxException here.
            val uri = URI(deeplink)
            return when (uri.host) {
                "game" -> EDeeplinkRootActivity.GameActivity
                else -> EDeeplinkRootActivity.MainActivity
            }
        }

    }

    enum class EDeeplinkRootActivity {
        MainActivity,
        GameActivity
    }
}
