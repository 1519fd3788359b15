package cn.elleRo.airport.result;

/**
 * Holds the reward split that AllCoorUserActivity sends to set_reward_amount. Each work_users_datas
 * entry is one member and the amount given to that member; Gson writes the list as the JSON array
 * the request carries.
 */
public class XtfpMoneyResult {

    public static class work_users_datas {
        private String work_users_id;
        private double money;

        public String getWork_users_id() {
            return work_users_id;
        }

        public void setWork_users_id(String work_users_id) {
            this.work_users_id = work_users_id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
