package verify

/**
 * The app's adapter for SecVerify's authorization page, handed to SecVerify.setAdapterClass. The
 * one-tap page is never opened here (the SDK stand-in has no operator network), so it adds nothing.
 */
class SecVerifyAdapter
