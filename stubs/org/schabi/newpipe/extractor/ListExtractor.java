// Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor), which is not served by the registry.
// Written from the app's callers: only its page of items is used.
package org.schabi.newpipe.extractor;

import java.util.List;

public abstract class ListExtractor<R extends InfoItem> {

    /** One page of a result list and where the next one is (null at the end). */
    public static class InfoItemsPage<T extends InfoItem> {

        private final List<T> items;
        private final Page nextPage;

        public InfoItemsPage(List<T> items, Page nextPage) {
            this.items = items;
            this.nextPage = nextPage;
        }

        public List<T> getItems() {
            return items;
        }

        /**
         * Callers must check for null themselves; the library's page also offers hasNextPage for
         * that test.
         */
        public Page getNextPage() {
            return nextPage;
        }
    }
}
