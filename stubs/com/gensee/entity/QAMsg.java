// Stand-in for the Gensee live/VOD SDK (com.gensee.entity.QAMsg), not the real SDK: a question of a recording's history.
package com.gensee.entity;

public class QAMsg {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
