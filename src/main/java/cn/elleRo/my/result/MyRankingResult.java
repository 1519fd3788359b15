/*
 * Holds a ranking and statistics response: code and msg strings, plus a DataBean carrying dozens
 * of counters and scores, a list of Ranking entries and a list of Meetings entries. Every value
 * that looks numeric, including counts, day spans, minutes and scores, is stored as a String.
 * Callers must parse these and handle null or non-numeric text. Accessors only read and write
 * single fields; nothing is computed, validated or cross-checked between fields, and both lists
 * are stored and returned by reference.
 */
package cn.elleRo.my.result;

import java.util.List;

public class MyRankingResult {



    private String code;
    /**
     * Stays null until setData is called, so any read of a statistic must first check it.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counters come in prefix groups. The works_, dynamic_ and meeting_ groups each have a month
     * count, a last-days value and reaction counts, and the _val fields form a separate group of
     * scores. Because every counter is a String, an unset one is null rather than 0. Comparing
     * them as strings orders them by text, so "9" sorts after "10" unless both are parsed first.
     */
    public static class DataBean {
        private String works_num;
        private String dynamic_num;
        private String label_num;
        private String cooperate_num;
        private String likes_num;
        private String follow_num;
        private String evalu_num;
        private String share_num;
        private String meeting_guest_num;
        private String meeting_user_num;
        /**
         * The _val fields are strings like the counters, so they may hold decimals, signs or any
         * other text. Nothing here fixes a format or range for them.
         */
        private String relation_val;
        private String unique_val;
        private String mention_num;
        private String visited_num;
        private String meeting_in_num;
        private String works_month_num;
        private String works_last_days;
        private String works_likes_num;
        private String works_evalu_num;
        private String works_mention_num;
        private String dynamic_month_num;
        private String dynamic_last_days;
        private String dynamic_likes_num;
        private String dynamic_evalu_num;
        private String dynamic_mention_num;
        private String meeting_month_num;
        private String meeting_last_days;
        private String meeting_minute_num;
        private String meeting_likes_num;
        private String meeting_share_num;
        private String meeting_evaluate_num;
        /**
         * Stored independently of the ranking list. Setting one never changes the other, so
         * ranking_num and ranking.size() can disagree.
         */
        private String ranking_num;
        private String contribution_val;
        private String recognition_val;
        private String credible_val;
        private String spread_val;
        private String effet_val;
        private String funs_num;
        private String friends_num;
        /**
         * Both lists are null until set. Their getters return the stored reference, so changes
         * made through a returned list show up in this bean.
         */
        private List<Ranking> ranking;
        private List<Meetings> meetings;

        /**
         * Returns the stored list as is, which may be null or empty. Code iterating it must guard
         * against both.
         */
        public List<Ranking> getRanking() {
            return ranking;
        }

        public void setRanking(List<Ranking> ranking) {
            this.ranking = ranking;
        }

        public String getFuns_num() {
            return funs_num;
        }

        public void setFuns_num(String funs_num) {
            this.funs_num = funs_num;
        }

        public String getFriends_num() {
            return friends_num;
        }

        public void setFriends_num(String friends_num) {
            this.friends_num = friends_num;
        }

        public String getVisited_num() {
            return visited_num;
        }

        public void setVisited_num(String visited_num) {
            this.visited_num = visited_num;
        }

        /**
         * Reads meeting_num, which is declared further down. Java resolves fields regardless of
         * where they appear in the class body, so the position has no effect.
         */
        public String getMeeting_num() {
            return meeting_num;
        }

        public void setMeeting_num(String meeting_num) {
            this.meeting_num = meeting_num;
        }

        /**
         * A standalone string, not derived from the meetings list. It need not equal
         * meetings.size() or any count parsed from the other meeting_ fields.
         */
        private String meeting_num;

        public String getWorks_num() {
            return works_num;
        }

        public void setWorks_num(String works_num) {
            this.works_num = works_num;
        }

        public String getDynamic_num() {
            return dynamic_num;
        }

        public void setDynamic_num(String dynamic_num) {
            this.dynamic_num = dynamic_num;
        }

        public String getLabel_num() {
            return label_num;
        }

        public void setLabel_num(String label_num) {
            this.label_num = label_num;
        }

        public String getCooperate_num() {
            return cooperate_num;
        }

        public void setCooperate_num(String cooperate_num) {
            this.cooperate_num = cooperate_num;
        }

        /**
         * Reads awards_num, which, like meeting_num, is declared after its accessors. It has no
         * counterpart in the ranking list.
         */
        public String getAwards_num() {
            return awards_num;
        }

        public void setAwards_num(String awards_num) {
            this.awards_num = awards_num;
        }

        /**
         * Placed after its accessors with no effect on behaviour. It stays null until
         * setAwards_num runs.
         */
        private String awards_num;

        public String getLikes_num() {
            return likes_num;
        }

        public void setLikes_num(String likes_num) {
            this.likes_num = likes_num;
        }

        public String getEvalu_num() {
            return evalu_num;
        }

        public void setEvalu_num(String evalu_num) {
            this.evalu_num = evalu_num;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getMeeting_guest_num() {
            return meeting_guest_num;
        }

        public void setMeeting_guest_num(String meeting_guest_num) {
            this.meeting_guest_num = meeting_guest_num;
        }

        public String getMeeting_user_num() {
            return meeting_user_num;
        }

        public void setMeeting_user_num(String meeting_user_num) {
            this.meeting_user_num = meeting_user_num;
        }

        public String getMention_num() {
            return mention_num;
        }

        public void setMention_num(String mention_num) {
            this.mention_num = mention_num;
        }

        public String getMeeting_in_num() {
            return meeting_in_num;
        }

        public void setMeeting_in_num(String meeting_in_num) {
            this.meeting_in_num = meeting_in_num;
        }

        /**
         * The meeting_ counters are plain strings with no unit fixed by the code. For example,
         * meeting_last_days and meeting_minute_num are not tied to a day or minute type, so
         * parsing is up to the caller.
         */
        public String getMeeting_month_num() {
            return meeting_month_num;
        }

        public void setMeeting_month_num(String meeting_month_num) {
            this.meeting_month_num = meeting_month_num;
        }

        public String getMeeting_last_days() {
            return meeting_last_days;
        }

        public void setMeeting_last_days(String meeting_last_days) {
            this.meeting_last_days = meeting_last_days;
        }

        /**
         * Holds an aggregate set independently of each Meetings.minutes value. Nothing sums the
         * per-meeting minutes into this field.
         */
        public String getMeeting_minute_num() {
            return meeting_minute_num;
        }

        public void setMeeting_minute_num(String meeting_minute_num) {
            this.meeting_minute_num = meeting_minute_num;
        }

        public String getMeeting_likes_num() {
            return meeting_likes_num;
        }

        public void setMeeting_likes_num(String meeting_likes_num) {
            this.meeting_likes_num = meeting_likes_num;
        }

        public String getMeeting_share_num() {
            return meeting_share_num;
        }

        public void setMeeting_share_num(String meeting_share_num) {
            this.meeting_share_num = meeting_share_num;
        }

        public String getMeeting_evaluate_num() {
            return meeting_evaluate_num;
        }

        public void setMeeting_evaluate_num(String meeting_evaluate_num) {
            this.meeting_evaluate_num = meeting_evaluate_num;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }

        /**
         * works_month_num and works_last_days mirror the dynamic_ and meeting_ pairs. Each is an
         * unparsed string that callers must convert before doing any arithmetic or comparison.
         */
        public String getWorks_month_num() {
            return works_month_num;
        }

        public void setWorks_month_num(String works_month_num) {
            this.works_month_num = works_month_num;
        }

        public String getWorks_last_days() {
            return works_last_days;
        }

        public void setWorks_last_days(String works_last_days) {
            this.works_last_days = works_last_days;
        }

        public String getWorks_likes_num() {
            return works_likes_num;
        }

        public void setWorks_likes_num(String works_likes_num) {
            this.works_likes_num = works_likes_num;
        }

        public String getWorks_evalu_num() {
            return works_evalu_num;
        }

        public void setWorks_evalu_num(String works_evalu_num) {
            this.works_evalu_num = works_evalu_num;
        }

        public String getWorks_mention_num() {
            return works_mention_num;
        }

        public void setWorks_mention_num(String works_mention_num) {
            this.works_mention_num = works_mention_num;
        }

        public String getDynamic_month_num() {
            return dynamic_month_num;
        }

        public void setDynamic_month_num(String dynamic_month_num) {
            this.dynamic_month_num = dynamic_month_num;
        }

        public String getDynamic_last_days() {
            return dynamic_last_days;
        }

        public void setDynamic_last_days(String dynamic_last_days) {
            this.dynamic_last_days = dynamic_last_days;
        }

        public String getDynamic_likes_num() {
            return dynamic_likes_num;
        }

        public void setDynamic_likes_num(String dynamic_likes_num) {
            this.dynamic_likes_num = dynamic_likes_num;
        }

        public String getDynamic_evalu_num() {
            return dynamic_evalu_num;
        }

        public void setDynamic_evalu_num(String dynamic_evalu_num) {
            this.dynamic_evalu_num = dynamic_evalu_num;
        }

        public String getDynamic_mention_num() {
            return dynamic_mention_num;
        }

        public void setDynamic_mention_num(String dynamic_mention_num) {
            this.dynamic_mention_num = dynamic_mention_num;
        }

        /**
         * The accessor keeps the underscore, so JavaBeans introspection derives the property
         * ranking_num. Every other underscored getter and setter in this class follows the same
         * pattern, and renaming only one half of a pair splits the property.
         */
        public String getRanking_num() {
            return ranking_num;
        }

        public void setRanking_num(String ranking_num) {
            this.ranking_num = ranking_num;
        }

        public String getContribution_val() {
            return contribution_val;
        }

        public void setContribution_val(String contribution_val) {
            this.contribution_val = contribution_val;
        }

        public String getRecognition_val() {
            return recognition_val;
        }

        public void setRecognition_val(String recognition_val) {
            this.recognition_val = recognition_val;
        }

        public String getRelation_val() {
            return relation_val;
        }

        public void setRelation_val(String relation_val) {
            this.relation_val = relation_val;
        }

        public String getCredible_val() {
            return credible_val;
        }

        public void setCredible_val(String credible_val) {
            this.credible_val = credible_val;
        }

        public String getUnique_val() {
            return unique_val;
        }

        public void setUnique_val(String unique_val) {
            this.unique_val = unique_val;
        }

        public String getSpread_val() {
            return spread_val;
        }

        public void setSpread_val(String spread_val) {
            this.spread_val = spread_val;
        }

        /**
         * Uses the field name effet_val as it stands. Its property name is effet_val, so the
         * accessor must be renamed together with the field.
         */
        public String getEffet_val() {
            return effet_val;
        }

        public void setEffet_val(String effet_val) {
            this.effet_val = effet_val;
        }

        /**
         * Returns the stored reference, which may be null, empty or contain duplicate meeting_id
         * values. Nothing here filters or deduplicates it.
         */
        public List<Meetings> getMeetings() {
            return meetings;
        }

        public void setMeetings(List<Meetings> meetings) {
            this.meetings = meetings;
        }

        /**
         * One entry of the ranking list, holding five strings. number is not parsed, so sorting
         * entries by it compares text: "100" comes before "20". type is free text with no fixed
         * set of values checked here.
         */
        public static class Ranking {
            private String ranking_img;
            private String create_time;
            private String name;
            private String number;
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getRanking_img() {
                return ranking_img;
            }

            public void setRanking_img(String ranking_img) {
                this.ranking_img = ranking_img;
            }

            /**
             * Stored as text with no date format enforced, so ordering entries by create_time
             * compares strings only.
             */
            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * One entry of the meetings list. Its num, guest_num, share_num and evaluate_num are kept
         * per meeting. Nothing keeps them in step with DataBean's meeting_ totals, so summing
         * entries can differ from those totals.
         */
        public static class Meetings {
            private String meeting_id;
            private String name;
            private String num;
            private String guest_num;
            private String share_num;
            private String evaluate_num;
            /**
             * Kept as an unparsed string. Any date format or time zone has to be applied by the
             * caller.
             */
            private String start_time;
            private String minutes;

            /**
             * Identifies the entry only by convention. The list accepts several entries with the
             * same meeting_id, and nothing rejects or merges them.
             */
            public String getMeeting_id() {
                return meeting_id;
            }

            public void setMeeting_id(String meeting_id) {
                this.meeting_id = meeting_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getGuest_num() {
                return guest_num;
            }

            public void setGuest_num(String guest_num) {
                this.guest_num = guest_num;
            }

            public String getShare_num() {
                return share_num;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public String getEvaluate_num() {
                return evaluate_num;
            }

            public void setEvaluate_num(String evaluate_num) {
                this.evaluate_num = evaluate_num;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            /**
             * Per-meeting minutes as text. A value such as "45.5" or an empty string is stored as
             * given, so parsing it with Integer.parseInt may throw.
             */
            public String getMinutes() {
                return minutes;
            }

            public void setMinutes(String minutes) {
                this.minutes = minutes;
            }
        }
    }
}
