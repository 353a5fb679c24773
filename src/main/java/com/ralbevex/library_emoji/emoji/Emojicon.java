package com.ralbevex.library_emoji.emoji;

/**
 * One emoji, held as its text.
 */
public class Emojicon {
    /** The picker's emoji set (EmojiconList). */
    public static final int TYPE_DEFAULT = 1;

    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public static Emojicon fromChar(char ch) {
        return new Emojicon(Character.toString(ch));
    }

    public static Emojicon fromChars(String chars) {
        return new Emojicon(chars);
    }

    public String getEmoji() {
        return emoji;
    }

    /**
     * The emoji of a set; only the default set (1) exists, any other type gives none.
     */
    public static Emojicon[] getEmojis(int type) {
        return type == TYPE_DEFAULT ? EmojiconList.emojis : new Emojicon[0];
    }
}
