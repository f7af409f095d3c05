/** Stand-in for the Umeng update SDK's UpdateResponse (the real SDK asks Umeng's servers); this one has no update. */
package com.umeng.update;

/**
 * Empty here, unlike the real response, which carries version details.
 */
public class UpdateResponse {
}
