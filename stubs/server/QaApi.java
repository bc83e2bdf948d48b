// Part of the replacement backend server (the app's own server can't be had): question and answer endpoints.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import server.Router.Req;
import server.Store.Answer;

final class QaApi {

    private QaApi() {
    }

    static void register(Router r) {
        r.on("/userinfo/insertRegisterUserAnswer", QaApi::registerAnswers);
        r.on("/userinfo/getUserAnswer", QaApi::answers);
        r.on("/userinfo/getInfoBase", QaApi::questionBank);
        r.on("/userinfo/getAnswerList", QaApi::askedToMe);
        r.on("/userinfo/insertAnswerList", QaApi::ask);
        r.on("/userinfo/insertUserAnswer", QaApi::insert);
        r.on("/userinfo/updateUserAnswer", QaApi::update);
        r.on("/userinfo/deleteUserAnswer", QaApi::delete);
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

    /** The answers of uid the viewer may see: uaType 1 everyone, 2 from 密友 on, 3 挚友 only; all to their author. */
    static List<Answer> visibleAnswers(Store s, String uid, String viewer) {
        Store.Friend f = s.friend(viewer, uid);
        int relation = uid.equals(viewer) ? 3 : f == null ? 0 : f.relation;
        return s.answers.values().stream().filter(a -> a.uid.equals(uid) && a.uaType <= Math.max(1, relation))
                .collect(Collectors.toList());
    }

    /** The answers of uid as the caller may see them, in list1..3 by visibility. */
    static Object answers(Req q) {
        String viewer = q.user().uid;
        List<Answer> visible = visibleAnswers(q.store, q.str("uid", viewer), viewer);
        JSONObject d = new JSONObject();
        for (int type = 1; type <= 3; type++) {
            int uaType = type;
            d.put("list" + type, Shapes.list(visible.stream().filter(a -> a.uaType == uaType).collect(Collectors.toList()),
                    Shapes::answer));
        }
        return d;
    }

    /** The question bank, of one category (ibType) and holding the text (content) when asked, paged. */
    static Object questionBank(Req q) {
        q.user();
        String type = q.str("ibType"), text = q.str("content", "");
        return Shapes.list(q.page(q.store.questions.stream().filter(x -> (type == null || type.equals(x.ibType))
                && x.problem.contains(text)).collect(Collectors.toList())), Shapes::question);
    }

    /** The questions others asked me and I have not answered yet, newest first. */
    static Object askedToMe(Req q) {
        String me = q.user().uid;
        return Shapes.list(q.page(q.store.askings.stream().filter(a -> a.toUid.equals(me))
                .sorted(Comparator.comparingLong((Store.Asking a) -> a.time).reversed()).collect(Collectors.toList())),
                a -> Shapes.asking(q.store, a));
    }

    /** Asks alUid a question of the bank (alId). */
    static Object ask(Req q) {
        Store s = q.store;
        String me = q.user().uid;
        Store.Question question = Store.first(s.questions, x -> x.ibId.equals(q.str("alId")));
        if (question == null) throw Router.refuse("请选择问题");
        Store.User to = s.activeUser(q.str("alUid"));
        if (to == null) throw Router.refuse("用户不存在");
        if (to.uid.equals(me)) throw Router.refuse("不能问自己");
        if (s.askings.stream().anyMatch(a -> a.fromUid.equals(me) && a.toUid.equals(to.uid) && a.problem.equals(question.problem))) {
            throw Router.refuse("已经问过TA这个问题了");
        }
        Store.Asking a = new Store.Asking();
        a.alId = s.newId();
        a.problem = question.problem;
        a.fromUid = me;
        a.toUid = to.uid;
        a.time = s.now();
        s.askings.add(a);
        PeopleApi.closer(s, me, to.uid);
        return Router.DONE;
    }

    /** Checks and sets problem, answer and uaType of an answer of the caller. */
    private static void fill(Req q, Answer a) {
        String problem = q.str("problem"), answer = q.str("answer");
        int uaType = q.num("uaType", 1);
        if (problem == null) throw Router.refuse("请选择问题");
        if (answer == null) throw Router.refuse("请填写答案");
        if (uaType < 1 || uaType > 3) throw Router.refuse("可见范围无效");
        if (q.store.answers.values().stream().anyMatch(x -> x != a && x.uid.equals(a.uid) && x.problem.equals(problem))) {
            throw Router.refuse("这个问题已经回答过了");
        }
        a.problem = problem;
        a.answer = answer;
        a.uaType = uaType;
        q.store.askings.removeIf(x -> x.toUid.equals(a.uid) && x.problem.equals(problem));
    }

    static Object insert(Req q) {
        Answer a = new Answer();
        a.uid = q.user().uid;
        fill(q, a);
        a.uaId = q.store.newId();
        q.store.answers.put(a.uaId, a);
        return Router.DONE;
    }

    private static Answer mine(Req q) {
        Answer a = q.store.answers.get(q.str("uaId", ""));
        if (a == null || !a.uid.equals(q.user().uid)) throw Router.refuse("问答不存在");
        return a;
    }

    static Object update(Req q) {
        fill(q, mine(q));
        return Router.DONE;
    }

    static Object delete(Req q) {
        q.store.answers.remove(mine(q).uaId);
        return Router.DONE;
    }
}
