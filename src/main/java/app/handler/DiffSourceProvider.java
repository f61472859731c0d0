/*
 * Supplies which of three sources a diff comes from; each enum constant carries a fixed numeric
 * code exposed by getCode().
 */
package app.handler;

/******** Diff Source Provider *********/
public interface DiffSourceProvider {

    enum DiffSource {
        DIFF_FROM_ORIGIN(1),
        DIFF_FROM_ZIP_DATA(2),
        DIFF_FROM_APK_WITHOUT_CHANNEL_INI(3);

        private int code;

        DiffSource(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    DiffSource getSource();
}
