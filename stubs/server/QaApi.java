// Part of the replacement backend server (the app's own server can't be had): question and answer endpoints (API.md 5.11).
package server;

import server.Router.Req;

final class QaApi {

    private QaApi() {
    }

    static void register(Router r) {
        r.on("/userinfo/insertRegisterUserAnswer", QaApi::registerAnswers);
    }

    /** The registration questions: "problems" and "answers" comma-joined in the same order; completes the sign-up. */
    static Object registerAnswers(Req q) {
        Store.User u = q.user();
        String[] problems = q.str("problems", "").split(","), answers = q.str("answers", "").split(",");
        if (problems.length != answers.length || answers[0].trim().isEmpty()) throw Router.refuse("请回答全部问题");
        for (int i = 0; i < problems.length; i++) {
            if (answers[i].trim().isEmpty()) throw Router.refuse("请回答全部问题");
        }
        for (int i = 0; i < problems.length; i++) {
            Store.Answer a = new Store.Answer();
            a.uaId = q.store.newId();
            a.uid = u.uid;
            a.problem = problems[i].trim();
            a.answer = answers[i].trim();
            q.store.answers.put(a.uaId, a);
        }
        u.infoStatus = 3;
        return Router.DONE;
    }
}
