package androidx.appcompat.widget;

import com.evrolio.activty.Oyun;

/**
 * The current question of an Oyun: the option labels "A: …" to "D: …", the question id as text
 * and its marker.
 */
public final class QuestionHolder {

    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String questionId;
    public String marker;

    public QuestionHolder(Oyun game) {
    }
}
