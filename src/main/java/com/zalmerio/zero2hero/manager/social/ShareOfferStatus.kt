package com.zalmerio.zero2hero.manager.social

/**
 * Where the share offer stands in a life. The session stores the ordinal, and its default 0 is
 * NONE: not offered yet.
 */
enum class ShareOfferStatus {
    NONE,
    READY,
    ACCEPTED_VK
}
