/*
 * Splits each group of task-detail rows into pages of at most four rows and sets page and allPage
 * on each page. Single-page groups of one or two rows are padded with empty TaskDetail rows, and
 * these single-page groups are changed in place rather than copied.
 */
package com.evmedor.ifdive.sort.shipinspection.model;

import com.evmedor.ifdive.db.model.TaskDetail;

import java.util.ArrayList;
import java.util.List;

public class ShipTaskDetail {


    public List<TaskDetail> taskDetail;

    public Boolean select = false;

    public int position; //到达位置


    public int page;//第几页数据




    public int allPage;//一共几页数据


    /**
     * 添加没有的数据，超过4条时按每页4条分页
     */
    public static ArrayList<ShipTaskDetail> getShipTask(ArrayList<ShipTaskDetail> shipTaskDetails) {


        // Result list. A group of four or fewer rows is added as the same object, while a larger
        // group is replaced by new page objects.
        ArrayList<ShipTaskDetail> shipTaskDetailsMy = new ArrayList<>();


        for (ShipTaskDetail shipTaskDetail : shipTaskDetails) {


            // Single-page case: 1 row is padded to 3 and 2 rows are padded to 3, while groups of
            // 0, 3 or 4 rows are left as they are.
            if (shipTaskDetail.taskDetail.size() <= 4) {
                shipTaskDetail.page = 1;
                shipTaskDetail.allPage = 1;
                if (shipTaskDetail.taskDetail.size() == 2) {
                    shipTaskDetail.taskDetail.add(new TaskDetail());
                } else if (shipTaskDetail.taskDetail.size() == 1) {
                    shipTaskDetail.taskDetail.add(new TaskDetail());
                    shipTaskDetail.taskDetail.add(new TaskDetail());
                }

                shipTaskDetailsMy.add(shipTaskDetail);

            } else {


                // The page count is a ceiling division. For 10 rows, 10 % 4 = 2 and 10 / 4 = 2, so
                // one extra page is added and allPage becomes 3.
                int allLastData = shipTaskDetail.taskDetail.size() % 4;
                int allForNumber = shipTaskDetail.taskDetail.size() / 4;

                if (allLastData > 0) {
                    allForNumber += 1;
                }

                for (int i = 1; i <= allForNumber; i++) {


                    // Each page copies only position from the source group; select keeps its
                    // default of false.
                    ShipTaskDetail shipTaskDetailMy = new ShipTaskDetail();
                    shipTaskDetailMy.position = shipTaskDetail.position;
                    shipTaskDetailMy.taskDetail = new ArrayList<>();
                    shipTaskDetailMy.page = i;
                    shipTaskDetailMy.allPage = allForNumber;
                    // Page i covers indices from 4i-4 up to but not including 4i. For 10 rows,
                    // page 3 spans 8 to 12, takes the tail branch, and gets rows 8 and 9.
                    int startPosition = i * 4 - 4;
                    int endPosition = i * 4;


                    // More rows than endPosition means this is a full page of four. When the size
                    // equals endPosition, the last full page goes through the second branch
                    // instead, which copies the same four rows.
                    if (shipTaskDetail.taskDetail.size() > endPosition) {
                        List<TaskDetail> taskDetails = shipTaskDetail.taskDetail.subList(startPosition, endPosition);
                        shipTaskDetailMy.taskDetail.addAll(taskDetails);
                    } else if (shipTaskDetail.taskDetail.size() > (startPosition) && shipTaskDetail.taskDetail.size() <= endPosition) {



                        // subList is a view of the source list; addAll below copies its rows into
                        // the page's own list.
                        List<TaskDetail> taskDetails = shipTaskDetail.taskDetail.subList(startPosition, shipTaskDetail.taskDetail.size());



                        if (shipTaskDetail.taskDetail.size() == 2) {
                            shipTaskDetail.taskDetail.add(new TaskDetail());
                        } else if (shipTaskDetail.taskDetail.size() == 1) {
                            shipTaskDetail.taskDetail.add(new TaskDetail());
                            shipTaskDetail.taskDetail.add(new TaskDetail());
                        }

                        shipTaskDetailMy.taskDetail.addAll(taskDetails);
                    }

                    shipTaskDetailsMy.add(shipTaskDetailMy);



                }


            }


        }


        return shipTaskDetailsMy;
    }


}
