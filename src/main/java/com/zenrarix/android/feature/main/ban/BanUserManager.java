/*
 * Tracks, for four screen types, which user ids were banned and which were un-banned during the
 * process, as pairs of static string lists. The int type picks the pair: 0 recom, 1 search, 2
 * feed, 3 mydc; any other value makes the add, remove and clear methods do nothing, the lookups
 * return false, and the emptiness checks return true. Adding a ban puts the id in the ban list and
 * takes it out of the un-ban list, while removing a ban does the reverse. As long as changes go
 * through these methods, an id sits in at most one list of its pair, with no duplicates. The
 * getters hand out the live lists, so writes through them skip that pairing.
 */
package com.zenrarix.android.feature.main.ban;

import java.util.ArrayList;
import java.util.List;

public final class BanUserManager {
    /**
     * Singleton access point only; every list is static, so all callers in the process share one
     * state.
     */
    public static final BanUserManager INSTANCE = new BanUserManager();
    /**
     * Each pair below is a ban list and an un-ban list for one type; ArrayList means contains and
     * remove scan linearly.
     */
    private static final List<String> feedBanUserList = new ArrayList();
    private static final List<String> feedUnBanUserList = new ArrayList();

    private static final List<String> mydcBanUserList = new ArrayList();
    private static final List<String> mydcUnBanUserList = new ArrayList();

    private static final List<String> recomBanUserList = new ArrayList();
    private static final List<String> recomUnBanUserList = new ArrayList();
    private static final List<String> searchBanUserList = new ArrayList();
    private static final List<String> searchUnBanUserList = new ArrayList();

    private BanUserManager() {
    }

    /**
     * True only when both lists of the type are empty. For a type outside 0..3 the first operand
     * of "type != 3 || ..." is true, so type 5 returns true without touching any list.
     */
    public final boolean isEmpty(int type) {
        return type != 0 ? type != 1 ? type != 2 ? type != 3 || mydcBanUserList.isEmpty() && mydcUnBanUserList.isEmpty() : feedBanUserList.isEmpty() && feedUnBanUserList.isEmpty() : searchBanUserList.isEmpty() && searchUnBanUserList.isEmpty() : recomBanUserList.isEmpty() && recomUnBanUserList.isEmpty();
    }

    /**
     * Reads only the ban list of the type; unknown types answer false.
     */
    public final boolean isBanUser(int type, String vUId) {
        return type != 0 ? type != 1 ? type != 2 ? type != 3 ? false : isMydcBanUser(vUId) : isFeedBanUser(vUId) : isSearchBanUser(vUId) : isRecomBanUser(vUId);
    }

    /**
     * Reads only the un-ban list of the type, so an id that was never banned and never removed
     * answers false here and in isBanUser.
     */
    public final boolean isUnBanUser(int type, String vUId) {
        return type != 0 ? type != 1 ? type != 2 ? type != 3 ? false : isMydcUnBanUser(vUId) : isFeedUnBanUser(vUId) : isSearchUnBanUser(vUId) : isRecomUnBanUser(vUId);
    }

    public final List<String> getRecomBanUserList() {
        return recomBanUserList;
    }

    public final List<String> getRecomUnBanUserList() {
        return recomUnBanUserList;
    }

    /**
     * Routes by type to the matching add helper; unknown types are silently ignored.
     */
    public final void addBanUser(int type, String vUId) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        addMydcBanUser(vUId);
                        return;
                    }
                    return;
                }
                addFeedBanUser(vUId);
                return;
            }
            addSearchBanUser(vUId);
            return;
        }
        addRecomBanUser(vUId);
    }

    /**
     * An id is recorded as un-banned even if it was never banned: on empty recom lists,
     * removeBanUser(0, "a") leaves recomUnBanUserList = ["a"].
     */
    public final void removeBanUser(int type, String vUId) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        removeMydcBanUser(vUId);
                        return;
                    }
                    return;
                }
                removeFeedBanUser(vUId);
                return;
            }
            removeSearchBanUser(vUId);
            return;
        }
        removeRecomBanUser(vUId);
    }

    /**
     * Clears both the ban and the un-ban list of the type, not only the bans.
     */
    public final void clearBanUser(int type) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        clearMydcBanUsers();
                        return;
                    }
                    return;
                }
                clearFeedBanUsers();
                return;
            }
            clearSearchBanUsers();
            return;
        }
        clearRecomBanUsers();
    }

    private final boolean isRecomBanUser(String vUId) {
        return recomBanUserList.contains(vUId);
    }

    private final boolean isRecomUnBanUser(String vUId) {
        return recomUnBanUserList.contains(vUId);
    }

    /**
     * The contains check stops duplicates, so the single remove(Object), which drops only the
     * first match, is enough to take the id off the un-ban list.
     */
    private final void addRecomBanUser(String vUId) {
        if (!recomBanUserList.contains(vUId)) {
            recomBanUserList.add(vUId);
        }
        if (recomUnBanUserList.contains(vUId)) {
            recomUnBanUserList.remove(vUId);
        }
    }

    /**
     * List.remove(Object) returns false and changes nothing when the id is absent, so no check is
     * needed before it.
     */
    private final void removeRecomBanUser(String vUId) {
        recomBanUserList.remove(vUId);
        if (!recomUnBanUserList.contains(vUId)) {
            recomUnBanUserList.add(vUId);
        }
    }

    private final void clearRecomBanUsers() {
        recomBanUserList.clear();
        recomUnBanUserList.clear();
    }

    private final boolean isSearchBanUser(String vUId) {
        return searchBanUserList.contains(vUId);
    }

    private final boolean isSearchUnBanUser(String vUId) {
        return searchUnBanUserList.contains(vUId);
    }

    /**
     * Same move-between-lists rule as the recom helpers, applied to the search pair.
     */
    private final void addSearchBanUser(String vUId) {
        if (!searchBanUserList.contains(vUId)) {
            searchBanUserList.add(vUId);
        }
        if (searchUnBanUserList.contains(vUId)) {
            searchUnBanUserList.remove(vUId);
        }
    }

    private final void removeSearchBanUser(String vUId) {
        searchBanUserList.remove(vUId);
        if (!searchUnBanUserList.contains(vUId)) {
            searchUnBanUserList.add(vUId);
        }
    }

    private final void clearSearchBanUsers() {
        searchBanUserList.clear();
        searchUnBanUserList.clear();
    }

    private final boolean isFeedBanUser(String vUId) {
        return feedBanUserList.contains(vUId);
    }

    private final boolean isFeedUnBanUser(String vUId) {
        return feedUnBanUserList.contains(vUId);
    }

    /**
     * Same rule for the feed pair, reached through type 2.
     */
    private final void addFeedBanUser(String vUId) {
        if (!feedBanUserList.contains(vUId)) {
            feedBanUserList.add(vUId);
        }
        if (feedUnBanUserList.contains(vUId)) {
            feedUnBanUserList.remove(vUId);
        }
    }

    private final void removeFeedBanUser(String vUId) {
        feedBanUserList.remove(vUId);
        if (!feedUnBanUserList.contains(vUId)) {
            feedUnBanUserList.add(vUId);
        }
    }

    private final void clearFeedBanUsers() {
        feedBanUserList.clear();
        feedUnBanUserList.clear();
    }

    private final boolean isMydcBanUser(String vUId) {
        return mydcBanUserList.contains(vUId);
    }

    private final boolean isMydcUnBanUser(String vUId) {
        return mydcUnBanUserList.contains(vUId);
    }

    /**
     * Same rule for the mydc pair, reached through type 3.
     */
    private final void addMydcBanUser(String vUId) {
        if (!mydcBanUserList.contains(vUId)) {
            mydcBanUserList.add(vUId);
        }
        if (mydcUnBanUserList.contains(vUId)) {
            mydcUnBanUserList.remove(vUId);
        }
    }

    private final void removeMydcBanUser(String vUId) {
        mydcBanUserList.remove(vUId);
        if (!mydcUnBanUserList.contains(vUId)) {
            mydcUnBanUserList.add(vUId);
        }
    }

    private final void clearMydcBanUsers() {
        mydcBanUserList.clear();
        mydcUnBanUserList.clear();
    }

    /**
     * Returns the live list, so changes made by the caller are seen by every other user of the
     * manager.
     */
    public final List<String> getSearchBanUserList() {
        return searchBanUserList;
    }

    public final List<String> getSearchUnBanUserList() {
        return searchUnBanUserList;
    }

    public final List<String> getFeedBanUserList() {
        return feedBanUserList;
    }

    public final List<String> getFeedUnBanUserList() {
        return feedUnBanUserList;
    }

    public final List<String> getMydcBanUserList() {
        return mydcBanUserList;
    }

    public final List<String> getMydcUnBanUserList() {
        return mydcUnBanUserList;
    }

    /**
     * Unlike isEmpty, looks at the ban list only; the initial true is what an unknown type
     * returns.
     */
    public final boolean isBanUserEmpty(int type) {
        boolean empty = true;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        empty = mydcBanUserList.isEmpty();
                    }
                } else {
                    empty = feedBanUserList.isEmpty();
                }
            } else {
                empty = searchBanUserList.isEmpty();
            }
        } else {
            empty = recomBanUserList.isEmpty();
        }
        return empty;
    }

    /**
     * Looks at the un-ban list only; an unknown type keeps the initial true.
     */
    public final boolean isUnBanUserEmpty(int type) {
        boolean empty = true;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        empty = mydcUnBanUserList.isEmpty();
                    }
                } else {
                    empty = feedUnBanUserList.isEmpty();
                }
            } else {
                empty = searchUnBanUserList.isEmpty();
            }
        } else {
            empty = recomUnBanUserList.isEmpty();
        }
        return empty;
    }
}
