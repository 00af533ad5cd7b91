/*
 * Holds one task's detail rows in two forms: as the flat list, and grouped by each row's direction
 * value. The grouping is built when the list is set.
 */
package com.evmedor.ifdive.sort.shipinspection.model;

import com.evmedor.ifdive.db.model.TaskDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllTaskDetail {

    private List<TaskDetail> taskDetail;


    /**
     * Keyed by direction. Each list keeps its rows in the order they appear in the list passed to
     * setTaskDetail.
     */
    private HashMap<Integer, ArrayList<TaskDetail>> hashMap = new HashMap<>();


    public HashMap<Integer, ArrayList<TaskDetail>> getHashMap() {
        return hashMap;
    }

    public List<TaskDetail> getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(List<TaskDetail> taskDetail) {
        // A null input is stored as an empty list, so getTaskDetail returns a non-null list after
        // any set, and the map gains no entries.
        if (taskDetail == null) {
            taskDetail = new ArrayList<>();
        }
        this.taskDetail = taskDetail;

        ArrayList<TaskDetail> arrayList;
        for (int i = 0; i < taskDetail.size(); i++) {
            // Existing groups are extended rather than replaced, so a second call on the same
            // object adds its rows to the groups built by the first call.
            arrayList = hashMap.get(taskDetail.get(i).direction);

            if (arrayList == null) {
                arrayList = new ArrayList<>();


            }
            arrayList.add(taskDetail.get(i));
            hashMap.put(taskDetail.get(i).direction, arrayList);
        }
    }
}
